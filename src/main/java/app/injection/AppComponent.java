/*
 * Builds the app's dependency graph as a tree of Hilt component objects. The root makes
 * activity-retained components, those make activity components, and an activity component makes
 * ViewModel, view and fragment components; a fragment component in turn makes view-with-fragment
 * components. Each child comes only from a builder its parent returns and keeps references to all
 * its ancestors. The one shared object is a FeatureRepository held by the root, built lazily on
 * first request and then given to every features ViewModel, ClassesView and FeatureDialogFragment
 * this graph serves. Provider classes pick what to construct by switching on an integer id fixed
 * at creation.
 */
package app.injection;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.belverio.tabletopgmhelper.ThisApplication;
import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view.CharacterSheet5eActivity;
import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view.ui.ClassesView;
import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view.ui.ClassesViewFeatureBinder;
import com.belverio.tabletopgmhelper.encounters.player_character.view.CreateEditPcmEncounterActivity;
import com.belverio.tabletopgmhelper.encounters.player_character.view.PcmModuleActivity;
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeatureDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeatureListFieldInjector;
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeatureRepository;
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeatureTakenListViewModel;
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeatureTakenListViewModelKeyProvider;
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.Features5eListModalFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeaturesViewModel;
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeaturesViewModelKeyProvider;
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.SubfeaturesListViewModel;
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.SubfeaturesListViewModelKeyProvider;
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.view.FeaturesActivity;
import com.belverio.tabletopgmhelper.encounters.player_character.view.fragment.FeatureTaken5eListFragment;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import javax.inject.Provider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Root of the tree; because the constructor is private, it is obtained only from
 * AppComponentBuilder.build.
 */
public final class AppComponent extends ApplicationComponentBase {
  /**
   * Supplies the Application object each time an activity component builds a ViewModel factory.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Refers to this object; it is the root reference handed to providers and to every child
   * builder.
   */
  private final AppComponent appComponent = this;

  /**
   * Set once in initialize. Since it memoizes, every get on one AppComponent returns the same
   * FeatureRepository, which is why children read it through the root rather than keeping their
   * own.
   */
  private Provider<FeatureRepository> featureRepositoryProvider;

  /**
   * initialize must run here, before any child exists, because every child component and ViewModel
   * provider reads featureRepositoryProvider from the root and would otherwise find null.
   */
  private AppComponent(ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    initialize(applicationContextModuleParam);
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    // No repository is created here. DoubleCheck defers the first FeaturesProvider.get until
    // someone asks, keeps that result for all later calls, and makes the first creation happen
    // once even with concurrent callers.
    this.featureRepositoryProvider = DoubleCheck.provider(new FeaturesProvider<FeatureRepository>(appComponent, 0));
  }

  /**
   * Nothing is injected into the application; InjectedApplication still calls this from onCreate.
   */
  @Override
  public void injectApplication(ThisApplication application) {
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // Contributes no value for the fragment getContext flag that Hilt reads through this entry
    // point.
    return Collections.<Boolean>emptySet();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Returns a new builder on each call, and each build yields a separate retained component that
    // shares only this root.
    return new ActivityRetainedBuilder(appComponent);
  }

  /**
   * Application-level factory keyed by id. Only id 0 is created in initialize, and it builds a
   * fresh FeatureRepository on each get; sharing comes solely from the DoubleCheck wrapper around
   * it.
   */
  private static final class FeaturesProvider<T> implements Provider<T> {
    private final AppComponent appComponent;

    private final int id;

    FeaturesProvider(AppComponent appComponentParam, int id) {
      this.appComponent = appComponentParam;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: return (T) new FeatureRepository();
        // Any id other than 0 ends in an AssertionError carrying that id; for example, new
        // FeaturesProvider(this, 1).get() throws with 1.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Needs no inputs; build links the new retained component to the root.
   */
  private static final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder {
    private final AppComponent appComponent;

    private ActivityRetainedBuilder(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public ActivityRetainedInjector build() {
      return new ActivityRetainedComponentImpl(appComponent);
    }
  }

  /**
   * Obtained only from ActivityRetainedComponentImpl.activityComponentBuilder, so the activity
   * component it builds always sits under that retained component.
   */
  private static final class ActivityBuilder implements ActivityComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    @Override
    public ActivityBuilder activity(Activity activity) {
      // Null is refused at once, so the only missing-input case build must handle is activity(...)
      // never having been called.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityInjector build() {
      // Throws if activity(...) was not called first; the required order is activity(...), then
      // build().
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, activityRetainedComponentImpl, activity);
    }

    private ActivityBuilder(AppComponent appComponentParam,
        ActivityRetainedComponentImpl activityRetainedComponentImplParam) {
      this.appComponent = appComponentParam;
      this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
    }
  }

  /**
   * A fresh one is made in each ActivityComponentImpl.getHiltInternalFactoryFactory call and bound
   * to that activity's retained component, so every ViewModel it produces shares that retained
   * parent.
   */
  private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private SavedStateHandle savedStateHandle;

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelInjector build() {
      // build refuses to run until savedStateHandle(...) has supplied a non-null handle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelComponentImpl(appComponent, activityRetainedComponentImpl, savedStateHandle);
    }

    private ViewModelComponentBuilder(AppComponent appComponentParam,
        ActivityRetainedComponentImpl activityRetainedComponentImplParam) {
      this.appComponent = appComponentParam;
      this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
    }
  }

  /**
   * Every view component requested from an activity is built here, so each one is a
   * ClassesViewComponentImpl tied to that activity and its retained ancestor.
   */
  private static final class ClassesViewBuilder implements ViewComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private View view;

    @Override
    public ClassesViewBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ClassesViewInjector build() {
      // Same rule as the other builders: view(...) must come before build().
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ClassesViewComponentImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl, view);
    }

    private ClassesViewBuilder(AppComponent appComponentParam,
        ActivityRetainedComponentImpl activityRetainedComponentImplParam,
        ActivityComponentImpl activityComponentImplParam) {
      this.appComponent = appComponentParam;
      this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
      this.activityComponentImpl = activityComponentImplParam;
    }
  }

  /**
   * Comes from a fragment component, so the view component it builds carries the full chain from
   * the root to that fragment.
   */
  private static final class FragmentViewBuilder implements ViewWithFragmentComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl;

    private View view;

    @Override
    public FragmentViewBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewWithFragmentInjector build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentComponentImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl, view);
    }

    private FragmentViewBuilder(AppComponent appComponentParam,
        ActivityRetainedComponentImpl activityRetainedComponentImplParam,
        ActivityComponentImpl activityComponentImplParam,
        FragmentComponentImpl fragmentComponentImplParam) {
      this.appComponent = appComponentParam;
      this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
      this.activityComponentImpl = activityComponentImplParam;
      this.fragmentComponentImpl = fragmentComponentImplParam;
    }
  }

  /**
   * Middle tier between the root and the activity components; it owns one
   * ActivityRetainedLifecycle and hands itself to each activity builder it creates.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedInjector {
    private final AppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    /**
     * Declared with a raw Provider type, hence the cast in getActivityRetainedLifecycle;
     * DoubleCheck makes the lifecycle a single object per retained component.
     */
    private Provider activityRetainedManagerProvider;

    private ActivityRetainedComponentImpl(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize();
    }

    private void initialize() {
      this.activityRetainedManagerProvider = DoubleCheck.provider(new ActivityRetainedImplProvider<ActivityRetainedLifecycle>(appComponent, activityRetainedComponentImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder, and so a new activity component, all under this same
      // retained component.
      return new ActivityBuilder(appComponent, activityRetainedComponentImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through the provider; later calls on this component
      // return that same instance.
      return (ActivityRetainedLifecycle) activityRetainedManagerProvider.get();
    }

    /**
     * Same id dispatch as FeaturesProvider: id 0 builds the retained lifecycle through Hilt's
     * factory, and any other id throws AssertionError.
     */
    private static final class ActivityRetainedImplProvider<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      ActivityRetainedImplProvider(AppComponent appComponentParam,
          ActivityRetainedComponentImpl activityRetainedComponentImplParam, int id) {
        this.appComponent = appComponentParam;
        this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Each ViewModelComponentBuilder.build yields one of these; it wires the three features
   * ViewModels to the root's shared repository.
   */
  private static final class ViewModelComponentImpl extends ViewModelInjector {
    private final AppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ViewModelComponentImpl viewModelComponentImpl = this;

    /**
     * The three providers below are not wrapped in DoubleCheck, so every get constructs a new
     * ViewModel; only the repository inside is shared.
     */
    private Provider<FeatureTakenListViewModel> featureTakenListViewModelProvider;

    private Provider<FeaturesViewModel> featuresViewModelProvider;

    private Provider<SubfeaturesListViewModel> subfeaturesListViewModelProvider;

    private ViewModelComponentImpl(AppComponent appComponentParam,
        ActivityRetainedComponentImpl activityRetainedComponentImplParam,
        SavedStateHandle savedStateHandleParam) {
      this.appComponent = appComponentParam;
      this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
      initialize(savedStateHandleParam);
    }

    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // These ids must match the cases in ViewModelProvider.get; for example, id 1 reaches case 1
      // and yields a FeaturesViewModel. Because the cast there is unchecked, a mismatch would
      // surface only where the result is used as its declared type.
      this.featureTakenListViewModelProvider = new ViewModelProvider<FeatureTakenListViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 0);
      this.featuresViewModelProvider = new ViewModelProvider<FeaturesViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 1);
      this.subfeaturesListViewModelProvider = new ViewModelProvider<SubfeaturesListViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 2);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names, and the map is sized for exactly these three
      // entries; the raw casts let each typed provider be stored as a Provider of ViewModel.
      // Looking up a class name not listed here finds no provider.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(3).put("com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeatureTakenListViewModel", ((Provider) featureTakenListViewModelProvider)).put("com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeaturesViewModel", ((Provider) featuresViewModelProvider)).put("com.belverio.tabletopgmhelper.encounters.player_character.view.features.SubfeaturesListViewModel", ((Provider) subfeaturesListViewModelProvider)).build();
    }

    private static final class ViewModelProvider<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ViewModelComponentImpl viewModelComponentImpl;

      private final int id;

      ViewModelProvider(AppComponent appComponentParam,
          ActivityRetainedComponentImpl activityRetainedComponentImplParam,
          ViewModelComponentImpl viewModelComponentImplParam, int id) {
        this.appComponent = appComponentParam;
        this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
        this.viewModelComponentImpl = viewModelComponentImplParam;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Every case reads the repository through the root, so all ViewModels from any ViewModel
          // component receive the same FeatureRepository instance.
          case 0: return (T) new FeatureTakenListViewModel(appComponent.featureRepositoryProvider.get());
          case 1: return (T) new FeaturesViewModel(appComponent.featureRepositoryProvider.get());
          case 2: return (T) new SubfeaturesListViewModel(appComponent.featureRepositoryProvider.get());
          // Ids above 2 or below 0 throw AssertionError with the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One is made per ClassesViewBuilder.build; it keeps no providers of its own and takes the
   * repository from the root.
   */
  private static final class ClassesViewComponentImpl extends ClassesViewInjector {
    private final AppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final ClassesViewComponentImpl classesViewComponentImpl = this;

    private ClassesViewComponentImpl(AppComponent appComponentParam,
        ActivityRetainedComponentImpl activityRetainedComponentImplParam,
        ActivityComponentImpl activityComponentImplParam, View viewParam) {
      this.appComponent = appComponentParam;
      this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
      this.activityComponentImpl = activityComponentImplParam;
    }

    @Override
    public void injectClassesView(ClassesView view) {
      // Forwards to the private helper, which returns the instance while this override stays void.
      injectClassesView2(view);
    }

    private ClassesView injectClassesView2(ClassesView instance) {
      // The view and the shared repository are handed to ClassesViewFeatureBinder.bind; any wiring
      // of the view happens inside bind.
      ClassesViewFeatureBinder.bind(instance, appComponent.featureRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Per-activity component; it injects no fields into its activities, but ViewModel factories and
   * the view and fragment builders come from it.
   */
  private static final class ActivityComponentImpl extends ActivityInjector {
    private final AppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl = this;

    private ActivityComponentImpl(AppComponent appComponentParam,
        ActivityRetainedComponentImpl activityRetainedComponentImplParam, Activity activityParam) {
      this.appComponent = appComponentParam;
      this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory on every call from three inputs: the Application taken from the
      // root's module, the three ViewModel keys, and a fresh ViewModelComponentBuilder bound to
      // this activity's retained component. FragmentComponentImpl delegates to this method for its
      // fragments.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule), getViewModelKeys(), new ViewModelComponentBuilder(appComponent, activityRetainedComponentImpl));
    }

    /**
     * This and the other three activity inject methods are empty, so those activities receive
     * nothing from this graph.
     */
    @Override
    public void injectActivity(CreateEditPcmEncounterActivity activity) {
    }

    @Override
    public void inject(FeaturesActivity activity) {
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ClassesViewBuilder(appComponent, activityRetainedComponentImpl, activityComponentImpl);
    }

    @Override
    public void injectActivity(PcmModuleActivity activity) {
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragments built through this builder get this activity component and its retained ancestor
      // as parents.
      return new FragmentBuilder(appComponent, activityRetainedComponentImpl, activityComponentImpl);
    }

    @Override
    public void inject(CharacterSheet5eActivity activity) {
    }

    public Set<String> getViewModelKeys() {
      // One key per ViewModel in getHiltViewModelMap, each taken from its key provider; the set is
      // sized for these three entries.
      return SetBuilder.<String>newSetBuilder(3).add(FeatureTakenListViewModelKeyProvider.provide()).add(FeaturesViewModelKeyProvider.provide()).add(SubfeaturesListViewModelKeyProvider.provide()).build();
    }
  }

  /**
   * Holds its ancestors but offers nothing to inject, so views inside fragments receive no members
   * from this graph.
   */
  private static final class ViewWithFragmentComponentImpl extends ViewWithFragmentInjector {
    private final AppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl;

    private final ViewWithFragmentComponentImpl viewWithFragmentComponentImpl = this;

    private ViewWithFragmentComponentImpl(AppComponent appComponentParam,
        ActivityRetainedComponentImpl activityRetainedComponentImplParam,
        ActivityComponentImpl activityComponentImplParam,
        FragmentComponentImpl fragmentComponentImplParam, View viewParam) {
      this.appComponent = appComponentParam;
      this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
      this.activityComponentImpl = activityComponentImplParam;
      this.fragmentComponentImpl = fragmentComponentImplParam;
    }
  }

  /**
   * Per-fragment component; of its three fragment types, only FeatureDialogFragment receives a
   * member.
   */
  private static final class FragmentComponentImpl extends FragmentInjector {
    private final AppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl = this;

    private FragmentComponentImpl(AppComponent appComponentParam,
        ActivityRetainedComponentImpl activityRetainedComponentImplParam,
        ActivityComponentImpl activityComponentImplParam, Fragment fragmentParam) {
      this.appComponent = appComponentParam;
      this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
      this.activityComponentImpl = activityComponentImplParam;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the parent activity, so a fragment's ViewModels come from the same key set
      // and the same retained component as its activity's.
      return activityComponentImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(Features5eListModalFragment fragment) {
    }

    @Override
    public void inject(FeatureTaken5eListFragment fragment) {
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // The view-with-fragment builder gets this fragment component on top of the activity chain.
      return new FragmentViewBuilder(appComponent, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl);
    }

    @Override
    public void inject(FeatureDialogFragment fragment) {
      injectFeatureDialogFragment(fragment);
    }

    private FeatureDialogFragment injectFeatureDialogFragment(FeatureDialogFragment instance) {
      // Passes the root's shared repository, together with the dialog, to
      // FeatureListFieldInjector.injectViewModel; what gets set on the fragment is decided there.
      FeatureListFieldInjector.injectViewModel(instance, appComponent.featureRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Obtained only from an activity component, so every fragment component has that activity and
   * its retained component as ancestors.
   */
  private static final class FragmentBuilder implements FragmentComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private Fragment fragment;

    @Override
    public FragmentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentInjector build() {
      // Throws if fragment(...) was not called before build().
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }

    private FragmentBuilder(AppComponent appComponentParam,
        ActivityRetainedComponentImpl activityRetainedComponentImplParam,
        ActivityComponentImpl activityComponentImplParam) {
      this.appComponent = appComponentParam;
      this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
      this.activityComponentImpl = activityComponentImplParam;
    }
  }

  /**
   * Public way into the graph; InjectedApplication's ComponentSupplier calls
   * applicationContextModule(...) and then build().
   */
  public static final class AppComponentBuilder {
    private ApplicationContextModule applicationContextModule;

    private AppComponentBuilder() {
    }

    public AppComponentBuilder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Null is refused immediately, and a second call replaces the first module.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public ApplicationComponentBase build() {
      // Throws if no module was set. Otherwise each call returns a new, independent AppComponent,
      // so holding a single instance is up to the caller.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new AppComponent(applicationContextModule);
    }
  }
}
