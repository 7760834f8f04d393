package app.view.lorbetia;

public interface TicketTipForSylaRiaViewInjector {

  /**
   * Cast target for generatedComponent() in LorbeTiaBaseView.
   */
  void inject(TicketTipForSylaRiaView ticketTipForSylaRiaView);
}
