/*
 * Holds typed references into a large detail layout whose root is a RelativeLayout. The children
 * include a toolbar, a scroll view, two TipConfidenceView instances, a BannerView, a LorbeTiaView,
 * a ComposeView, many text and image views, and several views typed only as View. inflate creates
 * the tree and hands it to bind, which resolves every child by id in one fixed sequence and builds
 * the binding only after all are found. The first absent child stops the sequence and produces an
 * exception naming its resource. The binding keeps no state beyond these final references, so
 * everything displayed is set by callers through the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonia.view.tip.confidence.TipConfidenceView;
import com.calnonia.view.banner.BannerView;
import com.calnonia.view.tip.detail.LorbeTiaView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.appcompat.widget.Toolbar;
import com.calnonia.R;

public final class LorbeTiaBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind supplies it by casting the view it was given,
   * so it is the very view that was inflated or passed in.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView actionBackground;

  @NonNull
  public final LinearLayout bottomActionBar;

  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * edgeView and confidenceView share the TipConfidenceView type but are looked up under different
   * ids, so each must be present in the layout on its own.
   */
  @NonNull
  public final TipConfidenceView edgeView;

  @NonNull
  public final AppCompatTextView eventLabel;

  @NonNull
  public final LinearLayout gradient;

  @NonNull
  public final AppCompatTextView leagueLogo;

  @NonNull
  public final AppCompatTextView leagueName;

  @NonNull
  public final BannerView banner;

  /**
   * Fields typed as plain View, such as this one, bet, bookieButton and closeTip, accept any view
   * class under their id; callers need a cast for anything beyond the View API, and that cast is
   * where a type mismatch would surface.
   */
  @NonNull
  public final View bannerLayout;

  @NonNull
  public final View bet;

  @NonNull
  public final ImageView betslipImage;

  @NonNull
  public final TextView bookie;

  @NonNull
  public final View bookieButton;

  @NonNull
  public final ImageView bookieButtonTextArrow;

  @NonNull
  public final ImageView bookieLogo;

  @NonNull
  public final View closeTip;

  /**
   * The binding only finds the ComposeView; its composable content has to be set by the caller
   * through ComposeView's own API before anything is drawn in it.
   */
  @NonNull
  public final ComposeView composeContent;

  @NonNull
  public final TipConfidenceView confidenceView;

  @NonNull
  public final TextView creationDate;

  @NonNull
  public final View editArgument;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final TextView forecast;

  @NonNull
  public final TextView forecastCompetition;

  @NonNull
  public final TextView forecastCuota;

  @NonNull
  public final View forecastMatchDivider;

  @NonNull
  public final LinearLayout forecastsContainer;

  @NonNull
  public final View header;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final View highlight;

  @NonNull
  public final LinearLayout imagesContainer;

  @NonNull
  public final TextView italicLabel;

  @NonNull
  public final TextView label;

  @NonNull
  public final View liveTipInfoContainer;

  /**
   * Typed as the custom LorbeTiaView; the cast in bind requires the layout to declare that class,
   * or a subclass, for this id.
   */
  @NonNull
  public final LorbeTiaView lorbeTia;

  @NonNull
  public final TextView matchName;

  @NonNull
  public final View moreTips;

  @NonNull
  public final TextView pick;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView profit;

  @NonNull
  public final TextView profitLabel;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView ralrivioAvatar;

  @NonNull
  public final TextView ralrivioName;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View seeLessTips;

  @NonNull
  public final View seeMoreTips;

  @NonNull
  public final ImageView sportIcon;

  @NonNull
  public final TextView stake;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tagsText;

  @NonNull
  public final TextView tipAnalysis;

  @NonNull
  public final TextView title;

  /**
   * This is the androidx.appcompat Toolbar, not the platform one, so the view under this id must
   * be that class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View translationActivateTranslationCta;

  @NonNull
  public final View translationContainer;

  @NonNull
  public final View translationShowOriginalCta;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  /**
   * Every child is taken positionally, and most share a type, so arguments in the wrong order
   * still compile and silently swap views; the argument list in bind's return must follow this
   * parameter order exactly. Adding a view means touching five places in step: the field, this
   * parameter list, the assignment below, a lookup in bind and the call at the end of bind.
   */
  private LorbeTiaBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView actionBackground, @NonNull TipConfidenceView edgeView,
      @NonNull LinearLayout bottomActionBar, @NonNull LinearLayout detailsLayout,
      @NonNull AppCompatTextView eventLabel, @NonNull LinearLayout gradient,
      @NonNull AppCompatTextView leagueLogo, @NonNull AppCompatTextView leagueName, @NonNull BannerView banner, @NonNull View bannerLayout, @NonNull View bet, @NonNull ImageView betslipImage, @NonNull TextView bookie, @NonNull View bookieButton, @NonNull ImageView bookieButtonTextArrow, @NonNull ImageView bookieLogo, @NonNull View closeTip, @NonNull ComposeView composeContent, @NonNull TipConfidenceView confidenceView, @NonNull TextView creationDate, @NonNull View editArgument, @NonNull ImageView favoriteIcon, @NonNull TextView forecast, @NonNull TextView forecastCompetition, @NonNull TextView forecastCuota, @NonNull View forecastMatchDivider, @NonNull LinearLayout forecastsContainer, @NonNull View header, @NonNull TextView headerText, @NonNull View highlight, @NonNull LinearLayout imagesContainer, @NonNull TextView italicLabel, @NonNull TextView label, @NonNull View liveTipInfoContainer, @NonNull LorbeTiaView lorbeTia, @NonNull TextView matchName, @NonNull View moreTips, @NonNull TextView pick, @NonNull TextView priceText, @NonNull TextView profit, @NonNull TextView profitLabel, @NonNull ProgressBar progress, @NonNull ImageView ralrivioAvatar, @NonNull TextView ralrivioName, @NonNull TextView rate, @NonNull TextView ratingText, @NonNull ScrollView scrollView, @NonNull View seeLessTips, @NonNull View seeMoreTips, @NonNull ImageView sportIcon, @NonNull TextView stake, @NonNull TextView startDate, @NonNull ImageView stateIcon, @NonNull TextView statusText, @NonNull TextView tagsText, @NonNull TextView tipAnalysis, @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull View translationActivateTranslationCta, @NonNull View translationContainer, @NonNull View translationShowOriginalCta, @NonNull TextView value1, @NonNull TextView value2) {
    // Assignment order has no effect; each final field is written once here and never changed.
    this.rootView = rootView;
    this.actionBackground = actionBackground;
    this.bottomActionBar = bottomActionBar;
    this.detailsLayout = detailsLayout;
    this.edgeView = edgeView;
    this.eventLabel = eventLabel;
    this.gradient = gradient;
    this.leagueLogo = leagueLogo;
    this.leagueName = leagueName;
    this.banner = banner;
    this.bannerLayout = bannerLayout;
    this.bet = bet;
    this.betslipImage = betslipImage;
    this.bookie = bookie;
    this.bookieButton = bookieButton;
    this.bookieButtonTextArrow = bookieButtonTextArrow;
    this.bookieLogo = bookieLogo;
    this.closeTip = closeTip;
    this.composeContent = composeContent;
    this.confidenceView = confidenceView;
    this.creationDate = creationDate;
    this.editArgument = editArgument;
    this.favoriteIcon = favoriteIcon;
    this.forecast = forecast;
    this.forecastCompetition = forecastCompetition;
    this.forecastCuota = forecastCuota;
    this.forecastMatchDivider = forecastMatchDivider;
    this.forecastsContainer = forecastsContainer;
    this.header = header;
    this.headerText = headerText;
    this.highlight = highlight;
    this.imagesContainer = imagesContainer;
    this.italicLabel = italicLabel;
    this.label = label;
    this.liveTipInfoContainer = liveTipInfoContainer;
    this.lorbeTia = lorbeTia;
    this.matchName = matchName;
    this.moreTips = moreTips;
    this.pick = pick;
    this.priceText = priceText;
    this.profit = profit;
    this.profitLabel = profitLabel;
    this.progress = progress;
    this.ralrivioAvatar = ralrivioAvatar;
    this.ralrivioName = ralrivioName;
    this.rate = rate;
    this.ratingText = ratingText;
    this.scrollView = scrollView;
    this.seeLessTips = seeLessTips;
    this.seeMoreTips = seeMoreTips;
    this.sportIcon = sportIcon;
    this.stake = stake;
    this.startDate = startDate;
    this.stateIcon = stateIcon;
    this.statusText = statusText;
    this.tagsText = tagsText;
    this.tipAnalysis = tipAnalysis;
    this.title = title;
    this.toolbar = toolbar;
    this.translationActivateTranslationCta = translationActivateTranslationCta;
    this.translationContainer = translationContainer;
    this.translationShowOriginalCta = translationShowOriginalCta;
    this.value1 = value1;
    this.value2 = value2;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers get the
   * root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LorbeTiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind then casts to
    // RelativeLayout; with true it would return the parent instead.
    View root = inflater.inflate(2131558861, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LorbeTiaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup walks the tree below the root, so binding this layout performs one search per
    // child; calling bind once per inflated tree and keeping the returned binding avoids repeating
    // that work.
    missingId: {
      id = 2131361982;
      AppCompatImageView actionBackground = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionBackground == null) {
        break missingId;
      }

      // findChildViewById searches through all descendants of the root, not just its direct
      // children, so views nested inside the scroll view or other containers are found from here
      // as well.
      id = 2131362157;
      TipConfidenceView edgeView = (TipConfidenceView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (edgeView == null) {
        break missingId;
      }

      id = 2131362190;
      LinearLayout bottomActionBar = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomActionBar == null) {
        break missingId;
      }

      id = 2131362476;
      LinearLayout detailsLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = 2131362653;
      AppCompatTextView eventLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (eventLabel == null) {
        break missingId;
      }

      id = 2131362704;
      LinearLayout gradient = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      // leagueLogo is an AppCompatTextView, not an image view, so the cast here requires a text
      // view under this id.
      id = 2131362705;
      AppCompatTextView leagueLogo = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leagueLogo == null) {
        break missingId;
      }

      id = 2131363476;
      AppCompatTextView leagueName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      // From here on the ids come from the R class instead of literals; both forms are plain ints
      // and behave the same in the lookup.
      id = R.id.banner;
      BannerView banner = (BannerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      // The cast to View checks nothing beyond what the lookup returns, so for this and the other
      // View-typed lookups only the absence of the id causes a failure.
      View bannerLayout = (View) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bet;
      View bet = (View) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bet == null) {
        break missingId;
      }

      id = R.id.betslipImage;
      ImageView betslipImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (betslipImage == null) {
        break missingId;
      }

      id = R.id.bookie;
      TextView bookie = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bookie == null) {
        break missingId;
      }

      id = R.id.bookieButton;
      View bookieButton = (View) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bookieButton == null) {
        break missingId;
      }

      id = R.id.bookieButtonTextArrow;
      ImageView bookieButtonTextArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bookieButtonTextArrow == null) {
        break missingId;
      }

      id = R.id.bookieLogo;
      ImageView bookieLogo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bookieLogo == null) {
        break missingId;
      }

      id = R.id.closeTip;
      View closeTip = (View) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeTip == null) {
        break missingId;
      }

      // If the id exists but belongs to another view class, this cast fails with
      // ClassCastException rather than the missing-view exception below.
      id = R.id.composeContent;
      ComposeView composeContent = (ComposeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (composeContent == null) {
        break missingId;
      }

      // Same type as edgeView but a different id; both lookups must succeed.
      id = R.id.confidenceView;
      TipConfidenceView confidenceView = (TipConfidenceView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confidenceView == null) {
        break missingId;
      }

      id = R.id.creationDate;
      TextView creationDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (creationDate == null) {
        break missingId;
      }

      id = R.id.editArgument;
      View editArgument = (View) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editArgument == null) {
        break missingId;
      }

      id = R.id.favoriteIcon;
      ImageView favoriteIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.forecast;
      TextView forecast = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (forecast == null) {
        break missingId;
      }

      id = R.id.forecastCompetition;
      TextView forecastCompetition = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (forecastCompetition == null) {
        break missingId;
      }

      id = R.id.forecastCuota;
      TextView forecastCuota = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (forecastCuota == null) {
        break missingId;
      }

      id = R.id.forecastMatchDivider;
      View forecastMatchDivider = (View) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (forecastMatchDivider == null) {
        break missingId;
      }

      id = R.id.forecastsContainer;
      LinearLayout forecastsContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (forecastsContainer == null) {
        break missingId;
      }

      // header is typed View while headerText is a TextView; they are found independently, so the
      // binding records no parent-child link between them.
      id = R.id.header;
      View header = (View) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.highlight;
      View highlight = (View) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (highlight == null) {
        break missingId;
      }

      // imagesContainer and forecastsContainer are typed LinearLayout, so callers can add child
      // views to them directly through the ViewGroup API.
      id = R.id.imagesContainer;
      LinearLayout imagesContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imagesContainer == null) {
        break missingId;
      }

      id = R.id.italicLabel;
      TextView italicLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (italicLabel == null) {
        break missingId;
      }

      // label and italicLabel are both plain TextViews found by separate ids; any styling
      // difference between them comes from the layout, not from this code.
      id = R.id.label;
      TextView label = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.liveTipInfoContainer;
      View liveTipInfoContainer = (View) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (liveTipInfoContainer == null) {
        break missingId;
      }

      id = R.id.lorbeTia;
      LorbeTiaView lorbeTia = (LorbeTiaView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lorbeTia == null) {
        break missingId;
      }

      id = R.id.matchName;
      TextView matchName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (matchName == null) {
        break missingId;
      }

      id = R.id.moreTips;
      View moreTips = (View) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (moreTips == null) {
        break missingId;
      }

      id = R.id.pick;
      TextView pick = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pick == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.profit;
      TextView profit = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profit == null) {
        break missingId;
      }

      id = R.id.profitLabel;
      TextView profitLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profitLabel == null) {
        break missingId;
      }

      // Like every child here, the progress bar is required: a layout without it makes bind throw
      // rather than leave the field null.
      id = R.id.progress;
      ProgressBar progress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.ralrivioAvatar;
      ImageView ralrivioAvatar = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ralrivioAvatar == null) {
        break missingId;
      }

      id = R.id.ralrivioName;
      TextView ralrivioName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ralrivioName == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // seeLessTips and seeMoreTips are separate views found under separate ids; the binding does
      // not relate them, so any toggling between them is up to callers.
      id = R.id.seeLessTips;
      View seeLessTips = (View) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (seeLessTips == null) {
        break missingId;
      }

      id = R.id.seeMoreTips;
      View seeMoreTips = (View) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (seeMoreTips == null) {
        break missingId;
      }

      id = R.id.sportIcon;
      ImageView sportIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sportIcon == null) {
        break missingId;
      }

      id = R.id.stake;
      TextView stake = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stake == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.stateIcon;
      ImageView stateIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tagsText;
      TextView tagsText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tagsText == null) {
        break missingId;
      }

      id = R.id.tipAnalysis;
      TextView tipAnalysis = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tipAnalysis == null) {
        break missingId;
      }

      // title here is a plain TextView, unlike the AppCompatTextView fields found with literal ids
      // at the start; an AppCompatTextView would also pass this cast since it extends TextView.
      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Lookups find views whatever their visibility, so a view set to GONE in the layout still
      // satisfies bind; only removing it from the layout makes bind throw.
      id = R.id.translationActivateTranslationCta;
      View translationActivateTranslationCta = (View) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (translationActivateTranslationCta == null) {
        break missingId;
      }

      id = R.id.translationContainer;
      View translationContainer = (View) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (translationContainer == null) {
        break missingId;
      }

      id = R.id.translationShowOriginalCta;
      View translationShowOriginalCta = (View) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (translationShowOriginalCta == null) {
        break missingId;
      }

      // value1 and value2 are both TextViews, so swapping them in the constructor call would
      // compile; they must keep the same relative order in the parameter list and in the final
      // call.
      id = R.id.value1;
      TextView value1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      // value2 is the last lookup; if it alone is missing, all earlier lookups have already
      // succeeded and their results are discarded when the exception is thrown.
      id = R.id.value2;
      TextView value2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root cast throws ClassCastException if
      // bind was given a view that is not a RelativeLayout, after all the child lookups have run.
      return new LorbeTiaBinding((RelativeLayout) rootView, actionBackground, edgeView,
          bottomActionBar, detailsLayout, eventLabel, gradient, leagueLogo, leagueName, banner, bannerLayout, bet, betslipImage, bookie, bookieButton, bookieButtonTextArrow, bookieLogo, closeTip, composeContent, confidenceView, creationDate, editArgument, favoriteIcon, forecast, forecastCompetition, forecastCuota, forecastMatchDivider, forecastsContainer, header, headerText, highlight, imagesContainer, italicLabel, label, liveTipInfoContainer, lorbeTia, matchName, moreTips, pick, priceText, profit, profitLabel, progress, ralrivioAvatar, ralrivioName, rate, ratingText, scrollView, seeLessTips, seeMoreTips, sportIcon, stake, startDate, stateIcon, statusText, tagsText, tipAnalysis, title, toolbar, translationActivateTranslationCta, translationContainer, translationShowOriginalCta, value1, value2);
    }
    // The message names the resource of the id held at the break: if actionBackground and edgeView
    // are found but bottomActionBar is not, id still holds the value set just before the
    // bottomActionBar lookup, and that resource's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
