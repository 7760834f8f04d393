/*
 * Declares the single entry point that fills a TipConfidenceView's members.
 */
package com.calnonia.view.tip.confidence;

public interface TipConfidenceViewInjector {

  void inject(TipConfidenceView tipConfidenceView);
}
