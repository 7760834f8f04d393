package filterstatsdefault;

import com.calnonia.presentation.tipsters.new_detail.filter_stats.change_default.FilterStatsTimeChangeDefaultSheetFragment;

/**
 * Hilt_FilterStatsTimeChangeDefaultSheetFragment casts its generated component to this type to inject the fragment.
 */
public interface FilterStatsTimeChangeDefaultComponent {
  void injectFilterStatsTimeChangeDefaultSheetFragment(FilterStatsTimeChangeDefaultSheetFragment fragment);
}
