package app.util;

import java.util.Map;

/**
 * Contract for recording integer counts by key and reading the state back as a string-to-string
 * map.
 */
public interface MetricsSink {
   void recordCount(String key, int count);

   Map<String, String> snapshot();
}
