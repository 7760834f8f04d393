package widgets

import android.content.Context
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Renderer of a profit chart segment whose points are all zero: drawn like the other segments, it
 * shows as a flat line on the zero axis.
 */
class FlatLineChartRenderer(
    context: Context,
    chart: LineDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
) : ProfitLineChartRenderer(context, chart, animator, viewPortHandler)
