/*
 * Gives typed, non-null access to the views of one layout whose root is a RelativeLayout: a bar
 * chart, a score area, three scrolling rows, statistics blocks, a list, Compose hosts and several
 * containers. inflate builds the view tree from a layout resource, optionally adds it to a parent,
 * and hands the root to bind. bind finds each child by ID in a fixed order and passes them all to
 * the private constructor. If any child is missing, binding stops with a NullPointerException
 * naming that view's ID, so a returned instance has every field set. All fields are final, so a
 * binding stays tied to the tree it was built from.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import android.widget.TextView;
import android.widget.ImageView;
import com.calnonia.R;

/**
 * Instances come only from bind or inflate because the constructor is private; implementing
 * ViewBinding lets callers reach the root through getRoot without knowing the concrete class.
 */
public final class ChartDashboardBinding implements ViewBinding {
   /**
    * Cast straight to the charting library's BarChart in bind, so the view under its ID must be a
    * BarChart or a subclass; any other class fails with ClassCastException rather than the
    * missing-view error.
    */
   @NonNull
   public final BarChart chartView;

   /**
    * Searched second, right after scoreLayout; if it is absent the error names its own ID, not
    * scoreLayout's, because bind reassigns id before every lookup.
    */
   @NonNull
   public final AppCompatTextView largeIntText;

   /**
    * Fields are declared alphabetically, which matches neither the constructor's parameter order
    * nor bind's lookup order; only the constructor order matters when wiring views.
    */
   @NonNull
   public final RelativeLayout listsLayout;

   /**
    * Hosts Compose content; this class never sets that content, and bind only checks that the view
    * exists and has this type.
    */
   @NonNull
   public final ComposeView mergedDataView;

   /**
    * Searched next to last in bind's nested chain, just before regularIntText.
    */
   @NonNull
   public final AppCompatTextView proBarIntText;

   /**
    * Neither an adapter nor a layout manager is set here; the caller must attach both before the
    * list shows anything.
    */
   @NonNull
   public final RecyclerView recyclerView;

   /**
    * Last lookup of the nested chain; once it is found, bind switches to per-view checks that
    * throw at once.
    */
   @NonNull
   public final AppCompatTextView regularIntText;

   /**
    * The first view bind searches for, so id starts out holding its ID; if the tree lacks it, no
    * other lookup runs.
    */
   @NonNull
   public final RelativeLayout scoreLayout;

   /**
    * Searched right after chartView and before the statistics views, although it is declared
    * beside the other score fields.
    */
   @NonNull
   public final AppCompatImageView scoreMedal;

   @NonNull
   public final AppCompatTextView scoreTextView;

   /**
    * Each of the three scrolling rows is a LinearLayout whose icon and text are searched right
    * after it, in the row order 1, 2, 3.
    */
   @NonNull
   public final LinearLayout scrollingLayout1;

   @NonNull
   public final AppCompatImageView scrollingLayout1Icon;

   @NonNull
   public final AppCompatTextView scrollingLayout1Text;

   @NonNull
   public final LinearLayout scrollingLayout2;

   @NonNull
   public final AppCompatImageView scrollingLayout2Icon;

   @NonNull
   public final AppCompatTextView scrollingLayout2Text;

   @NonNull
   public final LinearLayout scrollingLayout3;

   @NonNull
   public final AppCompatImageView scrollingLayout3Icon;

   @NonNull
   public final AppCompatTextView scrollingLayout3Text;

   /**
    * Searched after the third row's text and followed by scrollingRelativeLayoutText1, its only
    * paired text field.
    */
   @NonNull
   public final RelativeLayout scrollingRelativeLayout;

   @NonNull
   public final AppCompatTextView scrollingRelativeLayoutText1;

   /**
    * Searched after listsLayout and before recyclerView, apart from the other statistics views
    * despite sharing their prefix.
    */
   @NonNull
   public final AppCompatTextView statisticsChartTitle;

   /**
    * Searched before its title and text, in the order layout, title, text.
    */
   @NonNull
   public final RelativeLayout statisticsLayout;

   @NonNull
   public final AppCompatTextView statisticsLayoutText;

   @NonNull
   public final AppCompatTextView statisticsLayoutTitle;

   /**
    * Typed only as View, so the cast in bind cannot fail and any view class under its ID is
    * accepted; only absence is checked.
    */
   @NonNull
   public final View bioContainer;

   /**
    * Typed as the framework TextView; AppCompatTextView extends TextView, so either class in the
    * layout passes the cast.
    */
   @NonNull
   public final TextView bioSummary;

   /**
    * bookieFirst, bookieSecond and bookieThird are plain Views searched one after another, just
    * before bookiesContainer.
    */
   @NonNull
   public final View bookieFirst;

   @NonNull
   public final View bookieSecond;

   @NonNull
   public final View bookieThird;

   @NonNull
   public final View bookiesContainer;

   /**
    * A plain View, so bind checks only that a view carries this ID, whatever its class.
    */
   @NonNull
   public final View indicator;

   @NonNull
   public final View mediaContainer;

   @NonNull
   public final View mediaSeeMore;

   /**
    * A second Compose host besides mergedDataView; like it, its content is left to the caller.
    */
   @NonNull
   public final ComposeView owners;

   @NonNull
   public final View profitContainer;

   /**
    * statsIcon1 to statsIcon3 are typed as ImageView, unlike the AppCompatImageView icons above;
    * AppCompatImageView extends ImageView, so either class passes the cast.
    */
   @NonNull
   public final ImageView statsIcon1;

   @NonNull
   public final ImageView statsIcon2;

   @NonNull
   public final ImageView statsIcon3;

   /**
    * statsValue1 to statsValue3 are searched after the three icons and in the same 1, 2, 3 order.
    */
   @NonNull
   public final TextView statsValue1;

   @NonNull
   public final TextView statsValue2;

   @NonNull
   public final TextView statsValue3;

   /**
    * Searched after the stats values and followed by updateMedia, the final lookup in bind.
    */
   @NonNull
   public final View updateBio;

   @NonNull
   public final View updateMedia;

   /**
    * Exposed only through getRoot; it is the view passed to bind, cast to RelativeLayout.
    */
   @NonNull
   private final RelativeLayout rootView;

   /**
    * Stores each view as given, with no checks of its own; many parameters share the type
    * AppCompatTextView, so swapping two arguments in bind's call would still compile yet wire the
    * wrong views.
    */
   private ChartDashboardBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout scoreLayout, @NonNull AppCompatTextView largeIntText, @NonNull AppCompatTextView scoreTextView, @NonNull LinearLayout scrollingLayout1, @NonNull AppCompatImageView scrollingLayout1Icon, @NonNull AppCompatTextView scrollingLayout1Text, @NonNull LinearLayout scrollingLayout2, @NonNull AppCompatImageView scrollingLayout2Icon, @NonNull AppCompatTextView scrollingLayout2Text, @NonNull LinearLayout scrollingLayout3, @NonNull AppCompatImageView scrollingLayout3Icon, @NonNull AppCompatTextView scrollingLayout3Text, @NonNull RelativeLayout scrollingRelativeLayout, @NonNull AppCompatTextView scrollingRelativeLayoutText1, @NonNull BarChart chartView, @NonNull AppCompatImageView scoreMedal, @NonNull RelativeLayout statisticsLayout, @NonNull AppCompatTextView statisticsLayoutTitle, @NonNull AppCompatTextView statisticsLayoutText, @NonNull ComposeView mergedDataView, @NonNull RelativeLayout listsLayout, @NonNull AppCompatTextView statisticsChartTitle, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView proBarIntText, @NonNull AppCompatTextView regularIntText, @NonNull View bioContainer, @NonNull TextView bioSummary, @NonNull View bookieFirst, @NonNull View bookieSecond, @NonNull View bookieThird, @NonNull View bookiesContainer, @NonNull View indicator, @NonNull View mediaContainer, @NonNull View mediaSeeMore, @NonNull ComposeView owners, @NonNull View profitContainer, @NonNull ImageView statsIcon1, @NonNull ImageView statsIcon2, @NonNull ImageView statsIcon3, @NonNull TextView statsValue1, @NonNull TextView statsValue2, @NonNull TextView statsValue3, @NonNull View updateBio, @NonNull View updateMedia) {
      // Non-null values depend on bind, which checks every lookup before calling this constructor.
      this.rootView = rootView;
      this.scoreLayout = scoreLayout;
      this.largeIntText = largeIntText;
      this.scoreTextView = scoreTextView;
      this.scrollingLayout1 = scrollingLayout1;
      this.scrollingLayout1Icon = scrollingLayout1Icon;
      this.scrollingLayout1Text = scrollingLayout1Text;
      this.scrollingLayout2 = scrollingLayout2;
      this.scrollingLayout2Icon = scrollingLayout2Icon;
      this.scrollingLayout2Text = scrollingLayout2Text;
      this.scrollingLayout3 = scrollingLayout3;
      this.scrollingLayout3Icon = scrollingLayout3Icon;
      this.scrollingLayout3Text = scrollingLayout3Text;
      this.scrollingRelativeLayout = scrollingRelativeLayout;
      this.scrollingRelativeLayoutText1 = scrollingRelativeLayoutText1;
      this.chartView = chartView;
      this.scoreMedal = scoreMedal;
      this.statisticsLayout = statisticsLayout;
      this.statisticsLayoutTitle = statisticsLayoutTitle;
      this.statisticsLayoutText = statisticsLayoutText;
      this.mergedDataView = mergedDataView;
      this.listsLayout = listsLayout;
      this.statisticsChartTitle = statisticsChartTitle;
      this.recyclerView = recyclerView;
      this.proBarIntText = proBarIntText;
      this.regularIntText = regularIntText;
      this.bioContainer = bioContainer;
      this.bioSummary = bioSummary;
      this.bookieFirst = bookieFirst;
      this.bookieSecond = bookieSecond;
      this.bookieThird = bookieThird;
      this.bookiesContainer = bookiesContainer;
      this.indicator = indicator;
      this.mediaContainer = mediaContainer;
      this.mediaSeeMore = mediaSeeMore;
      this.owners = owners;
      this.profitContainer = profitContainer;
      this.statsIcon1 = statsIcon1;
      this.statsIcon2 = statsIcon2;
      this.statsIcon3 = statsIcon3;
      this.statsValue1 = statsValue1;
      this.statsValue2 = statsValue2;
      this.statsValue3 = statsValue3;
      this.updateBio = updateBio;
      this.updateMedia = updateMedia;
   }

   /**
    * Needs a root that is a RelativeLayout and contains every required child; the nested null
    * checks let one shared throw at the end report whichever of the first lookups failed.
    */
   @NonNull
   public static ChartDashboardBinding bind(@NonNull View rootView) {
      // id is set to the ID about to be searched, so after a failed check it holds exactly that
      // view's ID. For example, with scoreLayout present but largeIntText absent, id is 2131361991
      // when control falls out of the ifs, and the final throw reports that ID's resource name.
      int id = 2131361989;
      // findChildViewById searches the root's descendants and returns null when nothing matches;
      // the cast is checked only at runtime, so a view of another class raises ClassCastException
      // instead.
      RelativeLayout scoreLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, 2131361989);
      if (scoreLayout != null) {
         id = 2131361991;
         AppCompatTextView largeIntText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131361991);
         if (largeIntText != null) {
            id = 2131361992;
            AppCompatTextView scoreTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131361992);
            if (scoreTextView != null) {
               id = 2131362019;
               LinearLayout scrollingLayout1 = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131362019);
               if (scrollingLayout1 != null) {
                  id = 2131362020;
                  AppCompatImageView scrollingLayout1Icon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131362020);
                  if (scrollingLayout1Icon != null) {
                     id = 2131362021;
                     AppCompatTextView scrollingLayout1Text = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131362021);
                     if (scrollingLayout1Text != null) {
                        id = 2131362022;
                        LinearLayout scrollingLayout2 = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131362022);
                        if (scrollingLayout2 != null) {
                           id = 2131362023;
                           AppCompatImageView scrollingLayout2Icon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131362023);
                           if (scrollingLayout2Icon != null) {
                              id = 2131362024;
                              AppCompatTextView scrollingLayout2Text = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131362024);
                              if (scrollingLayout2Text != null) {
                                 id = 2131362025;
                                 LinearLayout scrollingLayout3 = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131362025);
                                 if (scrollingLayout3 != null) {
                                    id = 2131362026;
                                    AppCompatImageView scrollingLayout3Icon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131362026);
                                    if (scrollingLayout3Icon != null) {
                                       id = 2131362027;
                                       AppCompatTextView scrollingLayout3Text = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131362027);
                                       if (scrollingLayout3Text != null) {
                                          id = 2131362028;
                                          RelativeLayout scrollingRelativeLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, 2131362028);
                                          if (scrollingRelativeLayout != null) {
                                             id = 2131362029;
                                             AppCompatTextView scrollingRelativeLayoutText1 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131362029);
                                             if (scrollingRelativeLayoutText1 != null) {
                                                id = 2131362093;
                                                // A plain View or another chart type under this ID
                                                // fails the BarChart cast before the null check
                                                // runs.
                                                BarChart chartView = (BarChart)ViewBindings.findChildViewById(rootView, 2131362093);
                                                if (chartView != null) {
                                                   id = 2131362586;
                                                   AppCompatImageView scoreMedal = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131362586);
                                                   if (scoreMedal != null) {
                                                      id = 2131362753;
                                                      RelativeLayout statisticsLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, 2131362753);
                                                      if (statisticsLayout != null) {
                                                         id = 2131362756;
                                                         AppCompatTextView statisticsLayoutTitle = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131362756);
                                                         if (statisticsLayoutTitle != null) {
                                                            id = 2131362757;
                                                            AppCompatTextView statisticsLayoutText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131362757);
                                                            if (statisticsLayoutText != null) {
                                                               id = 2131362919;
                                                               // The ComposeView cast means a layout using a
                                                               // different view class here fails with
                                                               // ClassCastException.
                                                               ComposeView mergedDataView = (ComposeView)ViewBindings.findChildViewById(rootView, 2131362919);
                                                               if (mergedDataView != null) {
                                                                  id = 2131363002;
                                                                  RelativeLayout listsLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, 2131363002);
                                                                  if (listsLayout != null) {
                                                                     id = 2131363006;
                                                                     AppCompatTextView statisticsChartTitle = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131363006);
                                                                     if (statisticsChartTitle != null) {
                                                                        id = 2131363060;
                                                                        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, 2131363060);
                                                                        if (recyclerView != null) {
                                                                           id = 2131363471;
                                                                           AppCompatTextView proBarIntText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131363471);
                                                                           if (proBarIntText != null) {
                                                                              id = 2131363472;
                                                                              AppCompatTextView regularIntText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131363472);
                                                                              if (regularIntText != null) {
                                                                                 // From here on, each missing view throws at once
                                                                                 // instead of falling through; the message format
                                                                                 // matches the shared throw at the end, so callers
                                                                                 // see the same kind of error either way.
                                                                                 id = R.id.bioContainer;
                                                                                 // A cast to View never fails, so for View-typed
                                                                                 // fields only absence can stop binding.
                                                                                 View bioContainer = (View) ViewBindings.findChildViewById(rootView, id);
                                                                                 if (bioContainer == null) {
                                                                                    // getResourceName turns the numeric ID into its
                                                                                    // resource name, which makes the message readable.
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                 }

                                                                                 id = R.id.bioSummary;
                                                                                 TextView bioSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                 if (bioSummary == null) {
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                 }

                                                                                 id = R.id.bookieFirst;
                                                                                 View bookieFirst = (View) ViewBindings.findChildViewById(rootView, id);
                                                                                 if (bookieFirst == null) {
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                 }

                                                                                 id = R.id.bookieSecond;
                                                                                 View bookieSecond = (View) ViewBindings.findChildViewById(rootView, id);
                                                                                 if (bookieSecond == null) {
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                 }

                                                                                 id = R.id.bookieThird;
                                                                                 View bookieThird = (View) ViewBindings.findChildViewById(rootView, id);
                                                                                 if (bookieThird == null) {
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                 }

                                                                                 id = R.id.bookiesContainer;
                                                                                 View bookiesContainer = (View) ViewBindings.findChildViewById(rootView, id);
                                                                                 if (bookiesContainer == null) {
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                 }

                                                                                 id = R.id.indicator;
                                                                                 View indicator = (View) ViewBindings.findChildViewById(rootView, id);
                                                                                 if (indicator == null) {
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                 }

                                                                                 id = R.id.mediaContainer;
                                                                                 View mediaContainer = (View) ViewBindings.findChildViewById(rootView, id);
                                                                                 if (mediaContainer == null) {
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                 }

                                                                                 id = R.id.mediaSeeMore;
                                                                                 View mediaSeeMore = (View) ViewBindings.findChildViewById(rootView, id);
                                                                                 if (mediaSeeMore == null) {
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                 }

                                                                                 id = R.id.owners;
                                                                                 // Must be a ComposeView, just as mergedDataView
                                                                                 // must.
                                                                                 ComposeView owners = (ComposeView) ViewBindings.findChildViewById(rootView, id);
                                                                                 if (owners == null) {
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                 }

                                                                                 id = R.id.profitContainer;
                                                                                 View profitContainer = (View) ViewBindings.findChildViewById(rootView, id);
                                                                                 if (profitContainer == null) {
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                 }

                                                                                 id = R.id.statsIcon1;
                                                                                 // Icons are checked in order 1, 2, 3, so with the
                                                                                 // first two present and statsIcon3 missing, the
                                                                                 // message names statsIcon3's ID.
                                                                                 ImageView statsIcon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                 if (statsIcon1 == null) {
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                 }

                                                                                 id = R.id.statsIcon2;
                                                                                 ImageView statsIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                 if (statsIcon2 == null) {
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                 }

                                                                                 id = R.id.statsIcon3;
                                                                                 ImageView statsIcon3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                 if (statsIcon3 == null) {
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                 }

                                                                                 id = R.id.statsValue1;
                                                                                 TextView statsValue1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                 if (statsValue1 == null) {
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                 }

                                                                                 id = R.id.statsValue2;
                                                                                 TextView statsValue2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                 if (statsValue2 == null) {
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                 }

                                                                                 id = R.id.statsValue3;
                                                                                 TextView statsValue3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                 if (statsValue3 == null) {
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                 }

                                                                                 id = R.id.updateBio;
                                                                                 View updateBio = (View) ViewBindings.findChildViewById(rootView, id);
                                                                                 if (updateBio == null) {
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                 }

                                                                                 id = R.id.updateMedia;
                                                                                 View updateMedia = (View) ViewBindings.findChildViewById(rootView, id);
                                                                                 if (updateMedia == null) {
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                 }

                                                                                 // Reached only when every lookup succeeded; rootView
                                                                                 // is cast to RelativeLayout here, last, so a wrong
                                                                                 // root type surfaces as ClassCastException only
                                                                                 // after all children were found.
                                                                                 return new ChartDashboardBinding((RelativeLayout)rootView, scoreLayout, largeIntText, scoreTextView, scrollingLayout1, scrollingLayout1Icon, scrollingLayout1Text, scrollingLayout2, scrollingLayout2Icon, scrollingLayout2Text, scrollingLayout3, scrollingLayout3Icon, scrollingLayout3Text, scrollingRelativeLayout, scrollingRelativeLayoutText1, chartView, scoreMedal, statisticsLayout, statisticsLayoutTitle, statisticsLayoutText, mergedDataView, listsLayout, statisticsChartTitle, recyclerView, proBarIntText, regularIntText, bioContainer, bioSummary, bookieFirst, bookieSecond, bookieThird, bookiesContainer, indicator, mediaContainer, mediaSeeMore, owners, profitContainer, statsIcon1, statsIcon2, statsIcon3, statsValue1, statsValue2, statsValue3, updateBio, updateMedia);
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only by falling out of the nested chain, that is when a lookup up to
      // regularIntText returned null; id still holds that view's ID.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * parent may be null only when attachToParent is false; with true and a null parent,
    * parent.addView throws NullPointerException.
    */
   @NonNull
   public static ChartDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false makes inflate return the new root rather than parent, so
      // bind searches this tree; parent still supplies layout parameters.
      View root = inflater.inflate(2131558619, parent, false);
      // Attaching is done by hand after inflation so the returned view stays the layout's own
      // root.
      if (attachToParent) {
         parent.addView(root);
      }

      // bind runs after any addView, so a layout missing a required ID fails here while the view
      // remains added to parent.
      return bind(root);
   }

   /**
    * Returns the same object bind received, narrowed to RelativeLayout so callers need no cast.
    */
   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
