package filterstats;

import com.calnonia.presentation.tipsters.new_detail.filter_stats.FilterStatsTimeSheetFragment;

/**
 * Hilt_FilterStatsTimeSheetFragment casts its generated component to this type to inject the fragment.
 */
public interface FilterStatsComponent {
  void injectFilterStatsTimeSheetFragment(FilterStatsTimeSheetFragment fragment);
}
