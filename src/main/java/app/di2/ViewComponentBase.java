/*
 * Combines the view component with injector contracts for eight custom views, so a single concrete
 * subclass provides injection for each of them. Adding another view's injector interface here
 * makes that subclass responsible for its injection method as well.
 */
package app.di2;

import com.calnonia.view.ChatPublisherViewInjector;
import com.calnonia.view.SpecialPublisherViewInjector;
import com.calnonia.view.VideoEmbeddedViewInjector;
import com.calnonia.view.banner.BannerViewInjector;
import com.calnonia.view.tip.bookiebutton.TipBookieButtonViewInjector;
import com.calnonia.view.tip.confidence.TipConfidenceViewInjector;
import com.calnonia.view.tip.detail.LorbeTiaViewInjector;
import com.calnonia.view.tip.welsavio.WelsaVioViewInjector;


public abstract class ViewComponentBase implements ChatPublisherViewInjector, SpecialPublisherViewInjector, VideoEmbeddedViewInjector, BannerViewInjector, TipBookieButtonViewInjector, TipConfidenceViewInjector, LorbeTiaViewInjector, WelsaVioViewInjector, dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {
}
