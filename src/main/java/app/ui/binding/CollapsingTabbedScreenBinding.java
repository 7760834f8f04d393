/*
 * Wraps an inflated collapsing_tabbed_screen layout, whose root is a CoordinatorLayout, and gives
 * callers typed final references to its named descendant views so they need no repeated lookups.
 * inflate inflates the layout detached, optionally adds it to a parent, and hands the root to
 * bind. bind looks up the required ids one after another beneath that root and passes the results
 * to the private constructor. If a lookup returns null, bind stops at that id and throws a
 * NullPointerException naming its resource, so a binding exists only when every lookup succeeded.
 * The view under the id included is bound separately by FrameContainerBinding.bind and kept as a
 * nested binding.
 */
package app.ui.binding;

import com.calnonia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.TextView;
import android.widget.ImageView;

/**
 * Holds references only: all fields are final and are set once by the private constructor, so an
 * instance reflects the view tree as it was found at bind time. Views added to or replaced in the
 * tree later are not reflected in these fields.
 */
public final class CollapsingTabbedScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as the public coordinator
   * field, because bind passes the root cast to CoordinatorLayout for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * titleText is the first id checked in bind. When several views are missing and titleText is
   * among them, the exception message names titleText.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * appBar, collapsingToolbar and toolbar are held as separate references. The binding sets no
   * scroll flags, titles or listeners on them, so any wiring between them is up to the caller.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final Chip firstChip;

  @NonNull
  public final Space spacer;

  @NonNull
  public final Chip secondChip;

  /**
   * coordinator is not looked up by id. bind fills it with the root view itself, so coordinator
   * and getRoot() refer to the same object in every instance built by bind.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final AppCompatButton thirdButton;

  /**
   * divider is declared as plain View, so bind accepts any view class under this id; the lookup
   * fails only when no view has the id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final LinearLayout fifthLayout;

  @NonNull
  public final LinearLayout sixthLayout;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * This is a nested binding for the view with id included. Its own fields are resolved by
   * FrameContainerBinding.bind against that subtree, not against this root.
   */
  @NonNull
  public final FrameContainerBinding includedBinding;

  @NonNull
  public final AppCompatButton fourthButton;

  @NonNull
  public final RelativeLayout extraLayout;

  @NonNull
  public final AppCompatTextView headingText;

  @NonNull
  public final AppCompatImageView headingIcon;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * tabs and pager are stored independently, and the binding does not link them. Connecting the
   * TabLayout to the ViewPager, for example with setupWithViewPager, has to be done by the caller.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppCompatButton secondActionButton;

  @NonNull
  public final AppCompatTextView itemText;

  @NonNull
  public final AppCompatImageView itemIcon;

  @NonNull
  public final AppCompatImageView secondItemIcon;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final AppCompatTextView counterText;

  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final AppCompatImageView endIcon;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView footerLabel;

  @NonNull
  public final AppCompatImageView footerIcon;

  /**
   * The ComposeView fields only hold references. Giving them composable content is left to whoever
   * uses the binding, and nothing here sets it.
   */
  @NonNull
  public final ComposeView firstCompose;

  @NonNull
  public final ComposeView secondCompose;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatButton floatingButton;

  @NonNull
  public final AppCompatTextView pagerTitle;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final AppCompatImageView pagerIcon;

  @NonNull
  public final AppCompatTextView pagerText;

  /**
   * buttons and several later fields are typed as plain View, so callers see only View methods
   * such as visibility and click listeners. Using anything type-specific needs a cast, and a wrong
   * cast fails at run time rather than at compile time.
   */
  @NonNull
  public final View buttons;

  @NonNull
  public final View buttonsRalrivio;

  @NonNull
  public final View chipContainer;

  @NonNull
  public final View chipInfo;

  @NonNull
  public final View chipSpacing;

  /**
   * chipStats, followersText, sport1Label and yieldText use the platform TextView type rather than
   * AppCompatTextView. An AppCompatTextView found under those ids still fits, because it extends
   * TextView.
   */
  @NonNull
  public final TextView chipStats;

  @NonNull
  public final ImageView countryIcon;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View follow;

  @NonNull
  public final TextView followersText;

  /**
   * headerChartContainer is typed LinearLayout, so bind throws ClassCastException if the view
   * under this id is a different kind of group.
   */
  @NonNull
  public final LinearLayout headerChartContainer;

  @NonNull
  public final View headerInfoFirstTab;

  @NonNull
  public final View headerInfoSecondTab;

  @NonNull
  public final View manageSales;

  @NonNull
  public final View premiumBanner;

  @NonNull
  public final View purchasePremium;

  @NonNull
  public final ComposeView ralrivioAvatarCompose;

  @NonNull
  public final ComposeView ralrivioNameCompose;

  @NonNull
  public final ImageView sport1Icon;

  @NonNull
  public final TextView sport1Label;

  @NonNull
  public final View unfollow;

  @NonNull
  public final View uploadCover;

  @NonNull
  public final TextView yieldText;

    /**
     * These last three fields are declared after yieldText, looked up last in bind and passed last
     * to the constructor. When adding a field, keep the declaration, the lookup and the argument
     * order consistent. Constructor parameters are positional and many share the View type, so a
     * swapped pair still compiles and silently exchanges two fields.
     */
    @NonNull
    public final View secondaryButton;

    @NonNull
    public final View gallaFen;

    @NonNull
    public final View avatarContainer;

  /**
   * The constructor is private so that instances come only from bind, which has already rejected
   * null lookups. The parameter order must match the argument list at the call in bind exactly,
   * because a misordered pair of same-typed arguments would not be caught by the compiler.
   */
  private CollapsingTabbedScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull LinearLayout thirdLayout, @NonNull Chip firstChip, @NonNull Space spacer,
      @NonNull Chip secondChip, @NonNull CoordinatorLayout coordinator,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatImageView firstIcon,
      @NonNull AppCompatImageView secondIcon, @NonNull AppCompatImageView thirdIcon,
      @NonNull AppCompatTextView captionText, @NonNull AppCompatButton firstButton,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatButton secondButton,
      @NonNull AppCompatButton thirdButton, @NonNull View divider,
      @NonNull LinearLayout fourthLayout, @NonNull LinearLayout fifthLayout,
      @NonNull LinearLayout sixthLayout, @NonNull AppCompatTextView valueText,
      @NonNull FrameContainerBinding includedBinding, @NonNull AppCompatButton fourthButton,
      @NonNull RelativeLayout extraLayout, @NonNull AppCompatTextView headingText,
      @NonNull AppCompatImageView headingIcon, @NonNull AppCompatTextView noteText,
      @NonNull AppCompatButton actionButton, @NonNull TabLayout tabs,
      @NonNull AppCompatButton secondActionButton, @NonNull AppCompatTextView itemText,
      @NonNull AppCompatImageView itemIcon, @NonNull AppCompatImageView secondItemIcon,
      @NonNull AppCompatTextView badgeText, @NonNull AppCompatTextView counterText,
      @NonNull AppCompatImageView startIcon, @NonNull AppCompatImageView endIcon,
      @NonNull AppCompatTextView footerText, @NonNull AppCompatTextView footerLabel,
      @NonNull AppCompatImageView footerIcon, @NonNull ComposeView firstCompose,
      @NonNull ComposeView secondCompose, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AppCompatButton floatingButton,
      @NonNull AppCompatTextView pagerTitle, @NonNull ViewPager pager,
      @NonNull AppCompatImageView pagerIcon, @NonNull AppCompatTextView pagerText, @NonNull View buttons, @NonNull View buttonsRalrivio, @NonNull View chipContainer, @NonNull View chipInfo, @NonNull View chipSpacing, @NonNull TextView chipStats, @NonNull ImageView countryIcon, @NonNull ImageView coverImage, @NonNull View follow, @NonNull TextView followersText, @NonNull LinearLayout headerChartContainer, @NonNull View headerInfoFirstTab, @NonNull View headerInfoSecondTab, @NonNull View manageSales, @NonNull View premiumBanner, @NonNull View purchasePremium, @NonNull ComposeView ralrivioAvatarCompose, @NonNull ComposeView ralrivioNameCompose, @NonNull ImageView sport1Icon, @NonNull TextView sport1Label, @NonNull View unfollow, @NonNull View uploadCover, @NonNull TextView yieldText, @NonNull View secondaryButton, @NonNull View gallaFen, @NonNull View avatarContainer) {
    // These are plain assignments with no checks; the non-null guarantee comes entirely from bind
    // having stopped on any null lookup before calling this constructor.
    this.rootView = rootView;
    this.titleText = titleText;
    this.appBar = appBar;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.firstChip = firstChip;
    this.spacer = spacer;
    this.secondChip = secondChip;
    this.coordinator = coordinator;
    this.subtitleText = subtitleText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.captionText = captionText;
    this.firstButton = firstButton;
    this.labelText = labelText;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.divider = divider;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
    this.valueText = valueText;
    this.includedBinding = includedBinding;
    this.fourthButton = fourthButton;
    this.extraLayout = extraLayout;
    this.headingText = headingText;
    this.headingIcon = headingIcon;
    this.noteText = noteText;
    this.actionButton = actionButton;
    this.tabs = tabs;
    this.secondActionButton = secondActionButton;
    this.itemText = itemText;
    this.itemIcon = itemIcon;
    this.secondItemIcon = secondItemIcon;
    this.badgeText = badgeText;
    this.counterText = counterText;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.footerText = footerText;
    this.footerLabel = footerLabel;
    this.footerIcon = footerIcon;
    this.firstCompose = firstCompose;
    this.secondCompose = secondCompose;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.floatingButton = floatingButton;
    this.pagerTitle = pagerTitle;
    this.pager = pager;
    this.pagerIcon = pagerIcon;
    this.pagerText = pagerText;
    this.buttons = buttons;
    this.buttonsRalrivio = buttonsRalrivio;
    this.chipContainer = chipContainer;
    this.chipInfo = chipInfo;
    this.chipSpacing = chipSpacing;
    this.chipStats = chipStats;
    this.countryIcon = countryIcon;
    this.coverImage = coverImage;
    this.follow = follow;
    this.followersText = followersText;
    this.headerChartContainer = headerChartContainer;
    this.headerInfoFirstTab = headerInfoFirstTab;
    this.headerInfoSecondTab = headerInfoSecondTab;
    this.manageSales = manageSales;
    this.premiumBanner = premiumBanner;
    this.purchasePremium = purchasePremium;
    this.ralrivioAvatarCompose = ralrivioAvatarCompose;
    this.ralrivioNameCompose = ralrivioNameCompose;
    this.sport1Icon = sport1Icon;
    this.sport1Label = sport1Label;
    this.unfollow = unfollow;
    this.uploadCover = uploadCover;
    this.yieldText = yieldText;
        this.secondaryButton = secondaryButton;
        this.gallaFen = gallaFen;
        this.avatarContainer = avatarContainer;
  }

  /**
   * getRoot narrows the View return type of ViewBinding.getRoot to CoordinatorLayout, so callers
   * can use coordinator-specific methods on the root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * parent is passed to the inflater only to supply layout params; attachToRoot is fixed at false,
   * so the inflater returns the new root itself rather than the parent. When attachToParent is
   * true, parent must be non-null, because addView is then called on it directly.
   */
  @NonNull
  public static CollapsingTabbedScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collapsing_tabbed_screen, parent, false);
    if (attachToParent) {
      // Attachment happens before bind runs, but bind searches only beneath root, so being inside
      // the parent does not change which views it finds.
      parent.addView(root);
    }
    // If a required view is missing, bind throws here, and by then the root may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * bind works on an already inflated tree. rootView must be a CoordinatorLayout; otherwise the
   * cast at the coordinator step throws ClassCastException, after the lookups before it have
   * already run.
   */
  @NonNull
  public static CollapsingTabbedScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The labelled block acts as a forward jump: break missingId leaves it with id still holding
    // the lookup that failed, so one throw after the block can report it. For example, if appBar
    // is absent, titleText passes, id becomes R.id.appBar, the break fires, and the message names
    // the appBar resource. The block can end only by returning or by breaking.
    missingId: {
      id = R.id.titleText;
      // findChildViewById is generic, so the target type comes from the variable it is assigned
      // to. If a view exists under the id but has another class, the cast inserted at the call
      // throws ClassCastException instead of yielding null, and no missing-id message is produced.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.thirdLayout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.firstChip;
      Chip firstChip = ViewBindings.findChildViewById(rootView, id);
      if (firstChip == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.secondChip;
      Chip secondChip = ViewBindings.findChildViewById(rootView, id);
      if (secondChip == null) {
        break missingId;
      }

      // There is no lookup for coordinator: the root itself is used. Because this cast sits
      // between lookups, a root that is not a CoordinatorLayout fails with ClassCastException only
      // after titleText through secondChip have all been found.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.firstIcon;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.thirdIcon;
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.captionText;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.firstButton;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.labelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.secondButton;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      AppCompatButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fourthLayout;
      LinearLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.fifthLayout;
      LinearLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = R.id.sixthLayout;
      LinearLayout sixthLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthLayout == null) {
        break missingId;
      }

      id = R.id.valueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.included;
      // The include site's id is looked up as plain View and must be present, or the missingId
      // path reports included.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The bound view is handed to FrameContainerBinding.bind without a try block. Any exception
      // that call throws propagates out of this bind unchanged, rather than through the missingId
      // path.
      FrameContainerBinding includedBinding = FrameContainerBinding.bind(included);

      id = R.id.fourthButton;
      AppCompatButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.extraLayout;
      RelativeLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.headingText;
      AppCompatTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.headingIcon;
      AppCompatImageView headingIcon = ViewBindings.findChildViewById(rootView, id);
      if (headingIcon == null) {
        break missingId;
      }

      id = R.id.noteText;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.secondActionButton;
      AppCompatButton secondActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondActionButton == null) {
        break missingId;
      }

      id = R.id.itemText;
      AppCompatTextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      AppCompatImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.secondItemIcon;
      AppCompatImageView secondItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondItemIcon == null) {
        break missingId;
      }

      id = R.id.badgeText;
      AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.counterText;
      AppCompatTextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.startIcon;
      AppCompatImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.endIcon;
      AppCompatImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.footerText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footerLabel;
      AppCompatTextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      id = R.id.footerIcon;
      AppCompatImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      id = R.id.firstCompose;
      ComposeView firstCompose = ViewBindings.findChildViewById(rootView, id);
      if (firstCompose == null) {
        break missingId;
      }

      id = R.id.secondCompose;
      ComposeView secondCompose = ViewBindings.findChildViewById(rootView, id);
      if (secondCompose == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.floatingButton;
      AppCompatButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.pagerTitle;
      AppCompatTextView pagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pagerTitle == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pagerIcon;
      AppCompatImageView pagerIcon = ViewBindings.findChildViewById(rootView, id);
      if (pagerIcon == null) {
        break missingId;
      }

      id = R.id.pagerText;
      AppCompatTextView pagerText = ViewBindings.findChildViewById(rootView, id);
      if (pagerText == null) {
        break missingId;
      }

      // From buttons onward the same find-then-check pattern continues. The order of lookups
      // decides only which id is reported when several are missing, and it matches the argument
      // order in the constructor call below.
      id = R.id.buttons;
      View buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.buttonsRalrivio;
      View buttonsRalrivio = ViewBindings.findChildViewById(rootView, id);
      if (buttonsRalrivio == null) {
        break missingId;
      }

      id = R.id.chipContainer;
      View chipContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipContainer == null) {
        break missingId;
      }

      id = R.id.chipInfo;
      View chipInfo = ViewBindings.findChildViewById(rootView, id);
      if (chipInfo == null) {
        break missingId;
      }

      id = R.id.chipSpacing;
      View chipSpacing = ViewBindings.findChildViewById(rootView, id);
      if (chipSpacing == null) {
        break missingId;
      }

      id = R.id.chipStats;
      TextView chipStats = ViewBindings.findChildViewById(rootView, id);
      if (chipStats == null) {
        break missingId;
      }

      id = R.id.countryIcon;
      ImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryIcon == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.follow;
      View follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.followersText;
      TextView followersText = ViewBindings.findChildViewById(rootView, id);
      if (followersText == null) {
        break missingId;
      }

      id = R.id.headerChartContainer;
      LinearLayout headerChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerChartContainer == null) {
        break missingId;
      }

      id = R.id.headerInfoFirstTab;
      View headerInfoFirstTab = ViewBindings.findChildViewById(rootView, id);
      if (headerInfoFirstTab == null) {
        break missingId;
      }

      id = R.id.headerInfoSecondTab;
      View headerInfoSecondTab = ViewBindings.findChildViewById(rootView, id);
      if (headerInfoSecondTab == null) {
        break missingId;
      }

      id = R.id.manageSales;
      View manageSales = ViewBindings.findChildViewById(rootView, id);
      if (manageSales == null) {
        break missingId;
      }

      id = R.id.premiumBanner;
      View premiumBanner = ViewBindings.findChildViewById(rootView, id);
      if (premiumBanner == null) {
        break missingId;
      }

      id = R.id.purchasePremium;
      View purchasePremium = ViewBindings.findChildViewById(rootView, id);
      if (purchasePremium == null) {
        break missingId;
      }

      id = R.id.ralrivioAvatarCompose;
      ComposeView ralrivioAvatarCompose = ViewBindings.findChildViewById(rootView, id);
      if (ralrivioAvatarCompose == null) {
        break missingId;
      }

      id = R.id.ralrivioNameCompose;
      ComposeView ralrivioNameCompose = ViewBindings.findChildViewById(rootView, id);
      if (ralrivioNameCompose == null) {
        break missingId;
      }

      id = R.id.sport1Icon;
      ImageView sport1Icon = ViewBindings.findChildViewById(rootView, id);
      if (sport1Icon == null) {
        break missingId;
      }

      id = R.id.sport1Label;
      TextView sport1Label = ViewBindings.findChildViewById(rootView, id);
      if (sport1Label == null) {
        break missingId;
      }

      id = R.id.unfollow;
      View unfollow = ViewBindings.findChildViewById(rootView, id);
      if (unfollow == null) {
        break missingId;
      }

      id = R.id.uploadCover;
      View uploadCover = ViewBindings.findChildViewById(rootView, id);
      if (uploadCover == null) {
        break missingId;
      }

      id = R.id.yieldText;
      TextView yieldText = ViewBindings.findChildViewById(rootView, id);
      if (yieldText == null) {
        break missingId;
      }

            // These use the same null check as the others. A missing secondaryButton, gallaFen or
            // avatarContainer aborts the whole bind, so a layout variant without one of them
            // cannot be bound by this class.
            id = R.id.secondaryButton;
            View secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.gallaFen;
            View gallaFen = ViewBindings.findChildViewById(rootView, id);
            if (gallaFen == null) {
                break missingId;
            }

            id = R.id.avatarContainer;
            View avatarContainer = ViewBindings.findChildViewById(rootView, id);
            if (avatarContainer == null) {
                break missingId;
            }

      // This point is reached only when every lookup returned non-null. The root is cast to
      // CoordinatorLayout a second time here for the rootView argument, and coordinator already
      // holds the same object.
      return new CollapsingTabbedScreenBinding((CoordinatorLayout) rootView, titleText, appBar,
          firstLayout, secondLayout, thirdLayout, firstChip, spacer, secondChip, coordinator,
          subtitleText, firstIcon, secondIcon, thirdIcon, captionText, firstButton, labelText,
          secondButton, thirdButton, divider, fourthLayout, fifthLayout, sixthLayout, valueText,
          includedBinding, fourthButton, extraLayout, headingText, headingIcon, noteText,
          actionButton, tabs, secondActionButton, itemText, itemIcon, secondItemIcon, badgeText,
          counterText, startIcon, endIcon, footerText, footerLabel, footerIcon, firstCompose,
          secondCompose, toolbar, collapsingToolbar, floatingButton, pagerTitle, pager, pagerIcon,
          pagerText, buttons, buttonsRalrivio, chipContainer, chipInfo, chipSpacing, chipStats, countryIcon, coverImage, follow, followersText, headerChartContainer, headerInfoFirstTab, headerInfoSecondTab, manageSales, premiumBanner, purchasePremium, ralrivioAvatarCompose, ralrivioNameCompose, sport1Icon, sport1Label, unfollow, uploadCover, yieldText, secondaryButton, gallaFen, avatarContainer);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so a missing
    // toolbar gives a name ending in id/toolbar. If the id is not known to rootView's resources,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, so callers that want to catch
    // layout mismatches must catch that type. The message is the fixed prefix followed by the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
