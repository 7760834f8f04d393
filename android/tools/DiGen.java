import java.io.*;
import java.lang.reflect.*;
import java.lang.annotation.Annotation;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Dev tool (kept outside the repo): writes app/di2/DaggerAppComponent.java from the compiled classes.
 * usage (from the project dir): java -cp "$(cat /tmp/cp.txt)" android/tools/DiGen.java target/classes target/src-main
 *   src/main/java/app/di2/DaggerAppComponent.java android/tools/rules.txt
 * Reads, by reflection: the abstract component bases in app.di2 (what each component must implement),
 * the @Inject fields of each injection target, the constructors of the classes to build, the module
 * classes in app.di.modules (Kotlin modules: instance methods with @Named; Java factories: static provide),
 * interfaces with one implementation. Writes a Java component in the style of Dagger's output, compact.
 */
public class DiGen {
  static ClassLoader cl;
  static Set<String> projectClasses = new TreeSet<>();
  static Map<String, String> rules = new LinkedHashMap<>();          // "Consumer#param" or "Type" -> choice
  static List<String> report = new ArrayList<>();

  public static void main(String[] a) throws Exception {
    Path classes = Paths.get(a[0]), src = Paths.get(a[1]);
    List<URL> urls = new ArrayList<>();
    urls.add(classes.toUri().toURL());
    for (String p : System.getProperty("java.class.path").split(":")) urls.add(Paths.get(p).toUri().toURL());
    cl = new URLClassLoader(urls.toArray(new URL[0]), null);
    if (a.length > 3) for (String l : Files.readAllLines(Paths.get(a[3]))) {
      l = l.trim(); if (l.isEmpty() || l.startsWith("#")) continue;
      String[] kv = l.split("=", 2); rules.put(kv[0].trim(), kv[1].trim());
    }
    // project classes: the top-level names of the compiled sources, plus their nested classes
    Set<String> tops = new HashSet<>();
    try (Stream<Path> s = Files.walk(src)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        String rel = src.relativize(p).toString();
        String pkg = rel.contains("/") ? rel.substring(0, rel.lastIndexOf('/')).replace('/', '.') : "";
        tops.add(pkg);
      }
    }
    try (Stream<Path> s = Files.walk(classes)) {
      for (Path p : s.filter(x -> x.toString().endsWith(".class")).collect(Collectors.toList())) {
        String rel = classes.relativize(p).toString();
        String name = rel.substring(0, rel.length() - 6).replace('/', '.');
        String pkg = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : "";
        if (tops.contains(pkg) && !name.contains("$$")) projectClasses.add(name);
      }
    }
    new Gen().run(Paths.get(a[2]));
    for (String r : report) System.err.println(r);
  }

  static Class<?> load(String n) { try { return Class.forName(n, false, cl); } catch (Throwable t) { return null; } }

  /** A binding key: a type plus an optional @Named qualifier. */
  record Key(Type type, String named) {
    Class<?> raw() { return rawOf(type); }
    String id() { return type.getTypeName() + (named == null ? "" : "@" + named); }
  }
  static Class<?> rawOf(Type t) {
    if (t instanceof Class<?> c) return c;
    if (t instanceof ParameterizedType p) return (Class<?>) p.getRawType();
    if (t instanceof WildcardType w) return rawOf(w.getUpperBounds()[0]);
    return Object.class;
  }
  static String jt(Type t) { // Java source form of a type
    if (t instanceof Class<?> c) return c.isArray() ? jt(c.getComponentType()) + "[]" : c.getName().replace('$', '.');
    if (t instanceof ParameterizedType p)
      return jt(p.getRawType()) + Arrays.stream(p.getActualTypeArguments()).map(DiGen::jt).collect(Collectors.joining(", ", "<", ">"));
    if (t instanceof WildcardType w) {
      if (w.getLowerBounds().length > 0) return "? super " + jt(w.getLowerBounds()[0]);
      Type u = w.getUpperBounds()[0]; return u == Object.class ? "?" : "? extends " + jt(u);
    }
    return "Object";
  }
  static String boxed(Class<?> c) {
    if (!c.isPrimitive()) return jt(c);
    return Map.of(int.class, "Integer", boolean.class, "Boolean", long.class, "Long", float.class, "Float",
        double.class, "Double", byte.class, "Byte", short.class, "Short", char.class, "Character").get(c);
  }
  static String named(Annotation[] as) {
    for (Annotation x : as) if (x.annotationType().getName().equals("javax.inject.Named"))
      try { return (String) x.annotationType().getMethod("value").invoke(x); } catch (Exception e) { }
    return null;
  }

  /** The interfaces a kept base lists (its implements clause), those that are in the build. */
  static List<Class<?>> baseInterfaces(String base) {
    List<Class<?>> out = new ArrayList<>();
    try {
      String src = Files.readString(Paths.get("src/main/java/app/di2/" + base + ".java"));
      Map<String, String> imports = new HashMap<>();
      var im = java.util.regex.Pattern.compile("^import\\s+([\\w.]+)\\.(\\w+);", java.util.regex.Pattern.MULTILINE).matcher(src);
      while (im.find()) imports.put(im.group(2), im.group(1) + "." + im.group(2));
      var m = java.util.regex.Pattern.compile("abstract\\s+class\\s+\\w+\\s+implements\\s+([^{]+)\\{").matcher(src);
      if (!m.find()) return out;
      for (String n : m.group(1).split(",")) {
        n = n.trim(); if (n.isEmpty()) continue;
        String first = n.contains(".") ? n.substring(0, n.indexOf('.')) : n;
        String fq = imports.containsKey(first) ? imports.get(first) + n.substring(first.length()) : (n.contains(".") ? n : "app.di2." + n);
        Class<?> c = null;
        String t = fq;
        while (c == null && t.contains(".")) {   // nested names: a.b.C.D -> a.b.C$D
          c = load(t);
          if (c == null) { int i = t.lastIndexOf('.'); String head = t.substring(0, i); if (!Character.isUpperCase(head.charAt(head.lastIndexOf('.') + 1))) break; t = head + "$" + t.substring(i + 1); }
        }
        if (c == null) { c = load(fq); }
        if (c != null) out.add(c); else report.add(base + ": not in the build: " + n);
      }
    } catch (IOException e) { report.add("cannot read base " + base); }
    return out;
  }

  /** Where a binding can be built: each level can see the ones above it. */
  enum Level { SINGLETON, ACTIVITY, FRAGMENT, VIEW, SERVICE, VIEWMODEL }

  static class Gen {
    StringBuilder singletonFields = new StringBuilder();
    Map<String, String> singletonProvider = new LinkedHashMap<>(); // key id -> field name
    Map<String, List<Method>> moduleMethods = new HashMap<>();     // type name -> provider methods
    Map<String, String> javaFactoryFor = new HashMap<>();          // "Module#method" -> Java factory class
    Set<String> building = new HashSet<>();
    Set<String> usedNames = new HashSet<>();
    Map<String, Boolean> needsCache = new HashMap<>();

    void run(Path out) throws Exception {
      indexModules();
      StringBuilder b = new StringBuilder();
      String singletonBody = component("SingletonCImpl", "ApplicationComponentBase", Level.SINGLETON);
      singletonBody += koin();
      String retainedBody = component("ActivityRetainedCImpl", "ServiceComponentBase", Level.SINGLETON);
      String actBody = component("ActivityCImpl", "RalrivioComponentBase", Level.ACTIVITY);
      String fragBody = component("FragmentCImpl", "PresentationComponentBase", Level.FRAGMENT);
      String viewBody = component("ViewCImpl", "ViewComponentBase", Level.VIEW);
      String vwfBody = component("ViewWithFragmentCImpl", "RalrivioViewBase", Level.VIEW);
      String svcBody = component("ServiceCImpl", "ServiceInjectorBase", Level.SERVICE);
      String vmBody = component("ViewModelCImpl", "RalrivioCompanionBase", Level.VIEWMODEL);
      Class<?> view = Object.class, vwf = Object.class, svc = Object.class;
      b.append("package app.di2;\n\n");
      b.append("/**\n * The application's injection component, in the form Dagger would generate for the Hilt component\n"
          + " * tree (SingletonC, ActivityRetainedC, ActivityC, FragmentC, ViewC, ServiceC, ViewModelC). Written out\n"
          + " * for the classes in the build: each component implements the interfaces its kept base in this package\n"
          + " * lists (those in the build; it extends the base once all of them are), singletons are\n"
          + " * held in di.support.ScopedProvider, and the module classes of app.di.modules provide what they own.\n */\n");
      b.append("public final class DaggerAppComponent {\n  private DaggerAppComponent() {\n  }\n\n");
      b.append("  public static Builder builder() {\n    return new Builder();\n  }\n\n");
      b.append("  public static final class Builder {\n    private dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;\n\n"
          + "    private Builder() {\n    }\n\n"
          + "    public Builder applicationContextModule(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule) {\n"
          + "      this.applicationContextModule = dagger.internal.Preconditions.checkNotNull(applicationContextModule);\n      return this;\n    }\n\n"
          + "    public Object build() {\n      dagger.internal.Preconditions.checkBuilderRequirement(applicationContextModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);\n"
          + "      return new SingletonCImpl(applicationContextModule);\n    }\n  }\n\n");
      // SingletonC
      b.append("  private static final class SingletonCImpl" + impl("SingletonCImpl") + " {\n"
          + "    private final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;\n\n"
          + "    private final SingletonCImpl singletonCImpl = this;\n\n");
      for (String m : List.of("NetworkModule", "ApiModule", "DatabaseModule", "AnalyticsModule"))
        if (load("app.di.modules." + m) != null) b.append("    private final app.di.modules." + m + " " + lc(m) + " = new app.di.modules." + m + "();\n\n");
      b.append(singletonFields);
      b.append("    private SingletonCImpl(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule) {\n"
          + "      this.applicationContextModule = applicationContextModule;\n    }\n\n");
      b.append("    private static <T> javax.inject.Provider<T> single(javax.inject.Provider<T> factory) {\n      return di.support.ScopedProvider.of(factory);\n    }\n\n");
      b.append(singletonBody);
      b.append("  }\n\n");
      b.append(sub("ActivityRetainedCImpl", "ServiceComponentBase",
          "    final dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl lifecycle = new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();\n\n"
          + "    ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {\n      this.singletonCImpl = singletonCImpl;\n    }\n\n", retainedBody));
      b.append(sub("ActivityCImpl", "RalrivioComponentBase",
          "    final android.app.Activity activity;\n\n    ActivityCImpl(SingletonCImpl singletonCImpl, android.app.Activity activity) {\n"
          + "      this.singletonCImpl = singletonCImpl;\n      this.activity = activity;\n    }\n\n", actBody));
      b.append(sub("FragmentCImpl", "PresentationComponentBase",
          "    final ActivityCImpl activityCImpl;\n\n    final androidx.fragment.app.Fragment fragment;\n\n"
          + "    FragmentCImpl(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl, androidx.fragment.app.Fragment fragment) {\n"
          + "      this.singletonCImpl = singletonCImpl;\n      this.activityCImpl = activityCImpl;\n      this.fragment = fragment;\n    }\n\n", fragBody));
      if (view != null) b.append(sub("ViewCImpl", "ViewComponentBase",
          "    final ActivityCImpl activityCImpl;\n\n    final android.view.View view;\n\n"
          + "    ViewCImpl(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl, android.view.View view) {\n"
          + "      this.singletonCImpl = singletonCImpl;\n      this.activityCImpl = activityCImpl;\n      this.view = view;\n    }\n\n", viewBody));
      if (vwf != null) b.append(sub("ViewWithFragmentCImpl", "RalrivioViewBase",
          "    final ActivityCImpl activityCImpl;\n\n    final android.view.View view;\n\n"
          + "    ViewWithFragmentCImpl(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl, android.view.View view) {\n"
          + "      this.singletonCImpl = singletonCImpl;\n      this.activityCImpl = activityCImpl;\n      this.view = view;\n    }\n\n", vwfBody));
      if (svc != null) b.append(sub("ServiceCImpl", "ServiceInjectorBase",
          "    final android.app.Service service;\n\n    ServiceCImpl(SingletonCImpl singletonCImpl, android.app.Service service) {\n"
          + "      this.singletonCImpl = singletonCImpl;\n      this.service = service;\n    }\n\n", svcBody));
      b.append(sub("ViewModelCImpl", "RalrivioCompanionBase",
          "    final androidx.lifecycle.SavedStateHandle savedStateHandle;\n\n"
          + "    ViewModelCImpl(SingletonCImpl singletonCImpl, androidx.lifecycle.SavedStateHandle savedStateHandle) {\n"
          + "      this.singletonCImpl = singletonCImpl;\n      this.savedStateHandle = savedStateHandle;\n    }\n\n", vmBody));
      b.append("}\n");
      Files.writeString(out, b.toString());
    }

    /** koinGet for the Koin module (app/di2/KoinModules.kt): each "koin:<class> = auto" rule's class,
     *  built here (a ViewModel new on each call, anything else the singleton binding). */
    String koin() {
      Class<?> src = load("app.di2.KoinSource");
      List<String> roots = rules.keySet().stream().filter(x -> x.startsWith("koin:")).map(x -> x.substring(5)).collect(Collectors.toList());
      if (src == null || roots.isEmpty()) return "";
      List<Class<?>> ifs = new ArrayList<>(implemented.get("SingletonCImpl")); ifs.add(src); implemented.put("SingletonCImpl", ifs);
      StringBuilder b = new StringBuilder("    @Override\n    public Object koinGet(Class<?> type) {\n");
      Class<?> vm = load("androidx.lifecycle.ViewModel");
      for (String r : roots) {
        Class<?> c = load(r);
        if (c == null) { report.add("koin: not in the build: " + r); continue; }
        String e = vm.isAssignableFrom(c) ? build(c, Level.SINGLETON, "koin") : expr(new Key(c, null), Level.SINGLETON, "koin root " + r);
        if (e == null) { report.add("koin: no binding for " + r); continue; }
        b.append("      if (type == " + jt(c) + ".class) return " + e + ";\n");
      }
      return b.append("      throw new IllegalArgumentException(\"not in the Koin module: \" + type.getName());\n    }\n\n").toString();
    }

    String impl(String name) {
      List<Class<?>> ifs = implemented.getOrDefault(name, List.of());
      return ifs.isEmpty() ? "" : " implements " + ifs.stream().map(c -> jt(c)).collect(Collectors.joining(", "));
    }

    String sub(String name, String base, String fields, String body) {
      return "  private static final class " + name + impl(name) + " {\n    final SingletonCImpl singletonCImpl;\n\n"
          + fields + body + "  }\n\n";
    }

    void indexModules() throws Exception {
      for (String m : List.of("NetworkModule", "ApiModule", "DatabaseModule", "AnalyticsModule")) {
        Class<?> c = load("app.di.modules." + m);
        if (c == null) { report.add("module missing from the build: " + m); continue; }
        for (Method x : c.getDeclaredMethods()) {
          if (!Modifier.isPublic(x.getModifiers()) || Modifier.isStatic(x.getModifiers()) || x.getReturnType() == void.class) continue;
          moduleMethods.computeIfAbsent(x.getGenericReturnType().getTypeName(), k -> new ArrayList<>()).add(x);
        }
      }
      // Java factories: static provide(Module instance, ...) calling instance.method(...)
      Path dir = Paths.get("src/main/java/app/di/modules");
      for (Path p : Files.list(dir).filter(x -> x.toString().endsWith(".java")).collect(Collectors.toList())) {
        String s = Files.readString(p), cn = "app.di.modules." + p.getFileName().toString().replace(".java", "");
        Class<?> c = load(cn); if (c == null) continue;
        var mm = java.util.regex.Pattern.compile("instance\\.(\\w+)\\(").matcher(s);
        for (Method x : c.getDeclaredMethods())
          if (x.getName().equals("provide") && x.getParameterCount() > 0 && mm.find())
            javaFactoryFor.put(x.getParameterTypes()[0].getSimpleName() + "#" + mm.group(1), cn);
      }
    }

    /** The body of a component: every abstract method of its base. */
    Map<String, List<Class<?>>> implemented = new HashMap<>();

    String component(String name, String baseName, Level level) {
      List<Class<?>> ifs = baseInterfaces(baseName);
      implemented.put(name, ifs);
      StringBuilder b = new StringBuilder();
      Map<String, Method> todo = new TreeMap<>();
      for (Class<?> i : ifs) for (Method m : i.getMethods()) if (Modifier.isAbstract(m.getModifiers())) todo.putIfAbsent(m.getName() + Arrays.toString(m.getParameterTypes()), m);
      for (Method m : todo.values()) {
        String ret = m.getReturnType() == void.class ? "void" : jt(m.getGenericReturnType());
        String sig = "    @Override\n    public " + ret + " " + m.getName() + "(";
        String body;
        if (m.getParameterCount() == 1 && m.getReturnType() == void.class) {
          Class<?> target = m.getParameterTypes()[0];
          sig += jt(target) + " instance";
          body = inject(target, "instance", level);
        } else body = special(m, level);
        b.append(sig).append(") {\n").append(body).append("    }\n\n");
      }
      return b.toString();
    }

    String special(Method m, Level level) {
      String r = m.getReturnType().getName();
      switch (r) {
        case "dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder":
          return "      return new dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder() {\n"
              + "        @Override\n        public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {\n          return this;\n        }\n\n"
              + "        @Override\n        public dagger.hilt.android.components.ActivityRetainedComponent build() {\n          return new ActivityRetainedCImpl(singletonCImpl);\n        }\n      };\n";
        case "dagger.hilt.android.internal.builders.ActivityComponentBuilder":
          return "      return new dagger.hilt.android.internal.builders.ActivityComponentBuilder() {\n        private android.app.Activity activity;\n\n"
              + "        @Override\n        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(android.app.Activity activity) {\n          this.activity = dagger.internal.Preconditions.checkNotNull(activity);\n          return this;\n        }\n\n"
              + "        @Override\n        public dagger.hilt.android.components.ActivityComponent build() {\n          return new ActivityCImpl(singletonCImpl, activity);\n        }\n      };\n";
        case "dagger.hilt.android.internal.builders.FragmentComponentBuilder":
          return "      return new dagger.hilt.android.internal.builders.FragmentComponentBuilder() {\n        private androidx.fragment.app.Fragment fragment;\n\n"
              + "        @Override\n        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {\n          this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);\n          return this;\n        }\n\n"
              + "        @Override\n        public dagger.hilt.android.components.FragmentComponent build() {\n          return new FragmentCImpl(singletonCImpl, ActivityCImpl.this, fragment);\n        }\n      };\n";
        case "dagger.hilt.android.internal.builders.ViewComponentBuilder":
          return "      return new dagger.hilt.android.internal.builders.ViewComponentBuilder() {\n        private android.view.View view;\n\n"
              + "        @Override\n        public dagger.hilt.android.internal.builders.ViewComponentBuilder view(android.view.View view) {\n          this.view = dagger.internal.Preconditions.checkNotNull(view);\n          return this;\n        }\n\n"
              + "        @Override\n        public dagger.hilt.android.components.ViewComponent build() {\n          return new ViewCImpl(singletonCImpl, ActivityCImpl.this, view);\n        }\n      };\n";
        case "dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder":
          return "      return new dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder() {\n        private android.view.View view;\n\n"
              + "        @Override\n        public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder view(android.view.View view) {\n          this.view = dagger.internal.Preconditions.checkNotNull(view);\n          return this;\n        }\n\n"
              + "        @Override\n        public dagger.hilt.android.components.ViewWithFragmentComponent build() {\n          return new ViewWithFragmentCImpl(singletonCImpl, activityCImpl, view);\n        }\n      };\n";
        case "dagger.hilt.android.internal.builders.ServiceComponentBuilder":
          return "      return new dagger.hilt.android.internal.builders.ServiceComponentBuilder() {\n        private android.app.Service service;\n\n"
              + "        @Override\n        public dagger.hilt.android.internal.builders.ServiceComponentBuilder service(android.app.Service service) {\n          this.service = dagger.internal.Preconditions.checkNotNull(service);\n          return this;\n        }\n\n"
              + "        @Override\n        public dagger.hilt.android.components.ServiceComponent build() {\n          return new ServiceCImpl(singletonCImpl, service);\n        }\n      };\n";
        case "dagger.hilt.android.internal.builders.ViewModelComponentBuilder":
          return "      return new dagger.hilt.android.internal.builders.ViewModelComponentBuilder() {\n        private androidx.lifecycle.SavedStateHandle savedStateHandle;\n\n"
              + "        @Override\n        public dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {\n          this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);\n          return this;\n        }\n\n"
              + "        @Override\n        public dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {\n          return this;\n        }\n\n"
              + "        @Override\n        public dagger.hilt.android.components.ViewModelComponent build() {\n          return new ViewModelCImpl(singletonCImpl, savedStateHandle);\n        }\n      };\n";
        case "dagger.hilt.android.ActivityRetainedLifecycle":
          return "      return lifecycle;\n";
        case "dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories$InternalFactoryFactory":
          if (level == Level.FRAGMENT) return "      return activityCImpl.getHiltInternalFactoryFactory();\n";
          return "      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());\n";
        default:
      }
      if (m.getName().equals("getDisableFragmentGetContextFix")) return "      return java.util.Collections.emptySet();\n";
      if (m.getName().equals("getViewModelKeys") || m.getName().equals("getHiltViewModelMap")) {
        boolean keys = m.getName().equals("getViewModelKeys");
        StringBuilder b = new StringBuilder("      java.util.Map<Class<?>, " + (keys ? "Boolean" : "javax.inject.Provider<androidx.lifecycle.ViewModel>") + "> map = new java.util.HashMap<>();\n");
        for (Class<?> v : viewModels()) {
          if (keys) b.append("      map.put(" + jt(v) + ".class, Boolean.TRUE);\n");
          else {
            String e = build(v, Level.VIEWMODEL, v.getName());
            if (e == null) continue;
            b.append("      map.put(" + jt(v) + ".class, () -> " + e + ");\n");
          }
        }
        return b.append("      return map;\n").toString();
      }
      if (m.getName().equals("getHiltViewModelAssistedMap")) return "      return java.util.Collections.emptyMap();\n";
      report.add("no implementation rule for " + m);
      return "      throw new UnsupportedOperationException(\"" + m.getName() + "\");\n";
    }

    List<Class<?>> vmCache;
    List<Class<?>> viewModels() {
      if (vmCache != null) return vmCache;
      Class<?> vmc = load("androidx.lifecycle.ViewModel");
      vmCache = new ArrayList<>();
      for (String n : projectClasses) {
        Class<?> c = load(n);
        try {
          if (c == null || c.isInterface() || Modifier.isAbstract(c.getModifiers()) || !vmc.isAssignableFrom(c) || c.isAnonymousClass() || c.isLocalClass()) continue;
          if (c.getEnclosingClass() != null && !Modifier.isStatic(c.getModifiers())) continue;
          Constructor<?> k = ctor(c);
          if (k == null || k.getParameterCount() == 0) continue;
          if (build(c, Level.VIEWMODEL, c.getName()) != null) vmCache.add(c);
        } catch (Throwable t) { }
      }
      return vmCache;
    }

    /** Members injection of target: its @Inject fields, superclasses first. */
    String inject(Class<?> target, String var, Level level) {
      StringBuilder b = new StringBuilder();
      List<Class<?>> chain = new ArrayList<>();
      for (Class<?> c = target; c != null && c != Object.class; c = c.getSuperclass()) chain.add(0, c);
      for (Class<?> c : chain) {
        Field[] fs; try { fs = c.getDeclaredFields(); } catch (Throwable t) { continue; }
        for (Field f : fs) {
          boolean inj = Arrays.stream(f.getAnnotations()).anyMatch(x -> x.annotationType().getName().equals("javax.inject.Inject"));
          if (!inj) continue;
          String e = expr(new Key(f.getGenericType(), named(f.getAnnotations())), level, target.getName() + "." + f.getName());
          if (e == null) { b.append("      // no binding yet for " + target.getSimpleName() + "." + f.getName() + "\n"); continue; }
          if (Modifier.isPublic(f.getModifiers())) b.append("      " + var + "." + f.getName() + " = " + e + ";\n");
          else b.append("      // not public: " + target.getSimpleName() + "." + f.getName() + "\n");
        }
      }
      return b.toString();
    }

    /** An expression that yields the key in a component of the given level, or null. */
    String expr(Key k, Level level, String who) {
      Class<?> raw = k.raw();
      String rn = raw.getName();
      // what each component holds
      String lvl = "singletonCImpl";
      if (rn.equals("android.content.Context") || rn.equals("android.app.Application"))
        return "((" + jt(raw) + ") dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(" + lvl + ".applicationContextModule))";
      if (rn.equals("android.app.Activity") || rn.equals("androidx.fragment.app.FragmentActivity") || rn.equals("androidx.appcompat.app.AppCompatActivity")) {
        if (level == Level.ACTIVITY) return "((" + jt(raw) + ") activity)";
        if (level == Level.FRAGMENT || level == Level.VIEW) return "((" + jt(raw) + ") activityCImpl.activity)";
        return null;
      }
      if (rn.equals("androidx.fragment.app.Fragment")) return level == Level.FRAGMENT ? "fragment" : null;
      if (rn.equals("androidx.lifecycle.SavedStateHandle")) return level == Level.VIEWMODEL ? "savedStateHandle" : null;
      if (rn.equals("kotlinx.coroutines.CoroutineDispatcher") || rn.equals("kotlin.coroutines.CoroutineContext")) {
        String n = who.toLowerCase(Locale.ROOT);
        String r = rules.get(who);
        if (r != null) return r;
        if (n.contains("main") || n.contains("ui")) return "app.di.MainSchedulerProvider.provide()";
        if (n.contains("default") || n.contains("computation")) return "app.di.ComputationSchedulerProvider.provide()";
        return "app.di.IoSchedulerProvider.provide()";
      }
      if (rules.containsKey(who)) {
        String r = rules.get(who);
        if (r.startsWith("method:")) {   // method:Module.name -> that module method (singleton held)
          String[] mn = r.substring(7).split("\\.", 2);
          for (List<Method> ms : moduleMethods.values()) for (Method m : ms)
            if (m.getDeclaringClass().getSimpleName().equals(mn[0]) && m.getName().equals(mn[1])) {
              String id = "method:" + r;
              String f = singletonProvider.get(id);
              if (f == null) {
                String e = buildWith(m, level, who);
                if (e == null) return null;
                f = uniq(lc(mn[1]) + "Provider");
                singletonProvider.put(id, f);
                singletonFields.append("    final javax.inject.Provider<" + jt(m.getGenericReturnType()) + "> " + f + " = single(() -> " + e + ");\n\n");
              }
              return "singletonCImpl." + f + ".get()";
            }
          report.add("rule names no module method: " + r); return null;
        }
        if (r.startsWith("key:")) {   // key:type@named -> that binding
          String[] tn = r.substring(4).split("@", 2);
          return expr(new Key(load(tn[0]), tn.length > 1 ? tn[1] : null), level, who + "->" + r);
        }
        return r;
      }
      if (needsLocal(k, new HashSet<>())) return build(k, level, who);
      // singleton bindings go through a provider field of SingletonCImpl
      String f = singletonProvider.get(k.id());
      if (f == null) {
        if (building.contains(k.id())) { report.add("cycle at " + k.id() + " for " + who); return null; }
        building.add(k.id());
        String e = rules.containsKey("provide:" + k.id()) ? rules.get("provide:" + k.id()) : build(k, Level.SINGLETON, who);
        building.remove(k.id());
        if (e == null) return null;
        f = uniq(lc(raw.getSimpleName()) + (k.named() == null ? "" : "_" + k.named().replaceAll("\\W", "_")) + "Provider");
        singletonProvider.put(k.id(), f);
        String t = k.type() instanceof Class<?> c0 ? boxed(c0) : jt(k.type());
        singletonFields.append("    final javax.inject.Provider<" + t + "> " + f + " = single(() -> " + e + ");\n\n");
      }
      return "singletonCImpl." + f + ".get()";
    }

    String uniq(String s) { String r = s; int i = 2; while (!usedNames.add(r)) r = s + i++; return r; }

    /** True when building the key needs something only a lower component has (an activity, a fragment, ...). */
    boolean needsLocal(Key k, Set<String> seen) {
      Boolean c = needsCache.get(k.id()); if (c != null) return c;
      if (!seen.add(k.id())) return false;
      String rn = k.raw().getName();
      boolean r;
      if (Set.of("android.content.Context", "android.app.Application", "kotlinx.coroutines.CoroutineDispatcher",
          "kotlin.coroutines.CoroutineContext").contains(rn) || rules.containsKey("provide:" + k.id())) r = false;
      else if (Set.of("android.app.Activity", "androidx.fragment.app.FragmentActivity", "androidx.appcompat.app.AppCompatActivity",
          "androidx.fragment.app.Fragment", "androidx.lifecycle.SavedStateHandle").contains(rn)) r = true;
      else if (load("androidx.lifecycle.ViewModel").isAssignableFrom(k.raw())) r = true;
      else {
        r = false;
        Executable e = how(k);
        if (e != null) for (int i = 0; i < e.getParameterCount(); i++) {
          Parameter p = e.getParameters()[i];
          if (e instanceof Method && i == 0 && p.getType().getName().startsWith("app.di.modules.")) continue;
          if (needsLocal(new Key(p.getParameterizedType(), named(p.getAnnotations())), seen)) { r = true; break; }
        }
      }
      needsCache.put(k.id(), r);
      return r;
    }

    /** The constructor or module method that makes the key, or null. */
    Executable how(Key k) {
      List<Method> ms = moduleMethods.getOrDefault(k.type().getTypeName(), List.of());
      List<Method> q = ms.stream().filter(m -> Objects.equals(named(m.getAnnotations()), k.named())).collect(Collectors.toList());
      String pick0 = k.named() == null ? rules.get(k.type().getTypeName()) : null;
      if (pick0 != null) q = ms.stream().filter(m -> m.getName().equals(pick0)).collect(Collectors.toList());
      if (q.isEmpty() && k.named() == null && !ms.isEmpty()) {
        String pick = rules.get(k.type().getTypeName());
        q = ms.stream().filter(m -> pick == null ? named(m.getAnnotations()) == null : m.getName().equals(pick)).collect(Collectors.toList());
        if (q.isEmpty()) q = ms.subList(0, 1);
      }
      if (!q.isEmpty()) return q.get(0);
      Class<?> c = impl(k.raw());
      return c == null ? null : ctor(c);
    }

    Class<?> impl(Class<?> raw) {
      String rule = rules.get("bind:" + raw.getName());
      if (rule != null) return load(rule);
      if (!raw.isInterface() && !Modifier.isAbstract(raw.getModifiers())) return projectClasses.contains(raw.getName()) || raw.getName().startsWith("app.") ? raw : null;
      List<Class<?>> found = new ArrayList<>();
      for (String n : projectClasses) {
        Class<?> c = load(n);
        try {
          if (c != null && c != raw && raw.isAssignableFrom(c) && !c.isInterface() && !Modifier.isAbstract(c.getModifiers()) && !c.isAnonymousClass()
              && (c.getEnclosingClass() == null || Modifier.isStatic(c.getModifiers())) && ctor(c) != null) found.add(c);
        } catch (Throwable t) { }
      }
      if (found.size() == 1) return found.get(0);
      if (found.size() > 1) report.add("several implementations of " + raw.getName() + ": " + found + " (add a bind: rule)");
      return null;
    }

    Constructor<?> ctor(Class<?> c) {
      Constructor<?> best = null;
      try {
        for (Constructor<?> k : c.getDeclaredConstructors()) {
          if (!Modifier.isPublic(k.getModifiers()) || k.isSynthetic()) continue;
          if (Arrays.stream(k.getParameterTypes()).anyMatch(t -> t.getName().equals("kotlin.jvm.internal.DefaultConstructorMarker"))) continue;
          if (Arrays.stream(k.getAnnotations()).anyMatch(x -> x.annotationType().getName().equals("javax.inject.Inject"))) return k;
          if (best == null || k.getParameterCount() > best.getParameterCount()) best = k;
        }
      } catch (Throwable t) { return null; }
      return best;
    }

    String build(Class<?> c, Level level, String who) { return build(new Key(c, null), level, who); }

    /** new X(args) or a module call, for the key, in the component of the given level. */
    String build(Key k, Level level, String who) {
      Executable e = how(k);
      if (e == null) { report.add("no binding for " + k.id() + " (needed by " + who + ")"); return null; }
      return buildWith(e, level, k.id());
    }

    String buildWith(Executable e, Level level, String kid) {
      Key k = new Key(e instanceof Method m0 ? m0.getGenericReturnType() : e.getDeclaringClass(), null);
      List<String> args = new ArrayList<>();
      Parameter[] ps = e.getParameters();
      String owner = e.getDeclaringClass().getName();
      for (int i = 0; i < ps.length; i++) {
        Parameter p = ps[i];
        String pwho = owner + "#" + p.getName();
        String a = expr(new Key(p.getParameterizedType(), named(p.getAnnotations())), level, pwho);
        if (a == null) { report.add("  ... so no " + k.id()); return null; }
        args.add(a);
      }
      String call;
      if (e instanceof Method m) {
        String mod = m.getDeclaringClass().getSimpleName();
        String f = javaFactoryFor.get(mod + "#" + m.getName());
        String inst = "singletonCImpl." + lc(mod);
        call = f != null ? f + ".provide(" + Stream.concat(Stream.of(inst), args.stream()).collect(Collectors.joining(", ")) + ")"
            : inst + "." + m.getName() + "(" + String.join(", ", args) + ")";
      } else {
        Class<?> c = e.getDeclaringClass();
        call = "new " + jt(c) + "(" + String.join(", ", args) + ")";
        // members of the built class that the injector sets after construction (BaseUseCase's dispatchers and scope)
        Class<?> uc = load("app.common.resultkit.BaseUseCase");
        if (uc != null && uc.isAssignableFrom(c)) {
          call = "SingletonCImpl.useCase(" + call + ", singletonCImpl)";
          ensureUseCaseHelper();
        }
      }
      return call;
    }

    boolean helper;
    void ensureUseCaseHelper() {
      if (helper) return;
      helper = true;
      String scope = expr(new Key(load("kotlinx.coroutines.CoroutineScope"), null), Level.SINGLETON, "BaseUseCase#applicationScope");
      singletonFields.append("    /** BaseUseCase's dispatchers and scope are set by the injector once the use case is built. */\n"
          + "    static <T extends app.common.resultkit.BaseUseCase<?, ?>> T useCase(T useCase, SingletonCImpl singletonCImpl) {\n"
          + "      useCase.setMainDispatcher(app.di.MainSchedulerProvider.provide());\n"
          + "      useCase.setIoDispatcher(app.di.IoSchedulerProvider.provide());\n"
          + "      useCase.setApplicationScope(" + scope + ");\n      return useCase;\n    }\n\n");
    }
  }

  static String lc(String s) { return s.isEmpty() ? s : Character.toLowerCase(s.charAt(0)) + s.substring(1); }
}
