package app.di2;

import com.calnonia.app.RalrivioApplication;

/**
 * Lets the application component fill in the injected fields of a RalrivioApplication.
 */
public interface ApplicationInjector {
  void injectApplication(RalrivioApplication ralrivioApplication);
}
