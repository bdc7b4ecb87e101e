/*
 * Declares, through Dagger annotations, a tree of injection components rooted at SingletonC. Each
 * nested BuilderModule names one subcomponent in its subcomponents attribute, which makes any
 * component listing that module its parent, and binds that subcomponent's Builder to the matching
 * Hilt builder interface. The chain runs from SingletonC to ActivityRetainedC and ServiceC, from
 * ActivityRetainedC to ActivityC and ViewModelC, from ActivityC to FragmentC and ViewC, and from
 * FragmentC to ViewWithFragmentC. A child is only built from its parent's builder, so each level
 * must exist before the one below it, and children see their parents' bindings.
 */
package com.eltevo.instaloader;

import com.eltevo.instaloader.activities.MainActivity_GeneratedInjector;
import com.eltevo.instaloader.retrofit.di.InternetConnectionServiceModule;
import com.eltevo.instaloader.retrofit.di.RetrofitModule;
import com.eltevo.instaloader.screens.downloads.DownloadsFragment_GeneratedInjector;
import com.eltevo.instaloader.screens.downloads.DownloadsViewModel_HiltModules;
import com.eltevo.instaloader.screens.downloads.di.DownloadsModule;
import com.eltevo.instaloader.screens.info.InfoDetailFragment_GeneratedInjector;
import com.eltevo.instaloader.screens.info.InfoFragment_GeneratedInjector;
import com.eltevo.instaloader.screens.info.InfoViewModel_HiltModules;
import com.eltevo.instaloader.screens.language.LanguageFragment_GeneratedInjector;
import com.eltevo.instaloader.screens.main.MainFragment_GeneratedInjector;
import com.eltevo.instaloader.screens.main.MainViewModel_HiltModules;
import com.eltevo.instaloader.screens.main.di.MainModule;
import com.eltevo.instaloader.screens.main.dialogs.FileDownloadedDialog_GeneratedInjector;
import com.eltevo.instaloader.screens.main.dialogs.FileLoadingDialog_GeneratedInjector;
import com.eltevo.instaloader.screens.preview.ImagePreviewFragment_GeneratedInjector;
import com.eltevo.instaloader.screens.preview.VideoPreviewFragment_GeneratedInjector;
import com.eltevo.instaloader.screens.rating.RatingFragment_GeneratedInjector;
import com.eltevo.instaloader.screens.settings.SettingsFragment_GeneratedInjector;
import com.eltevo.instaloader.screens.settings.SettingsViewModel_HiltModules;
import com.eltevo.instaloader.screens.settings.di.SettingsModule;
import com.eltevo.instaloader.screens.splash.SplashFragment_GeneratedInjector;
import com.eltevo.instaloader.screens.view.ImageViewFragment_GeneratedInjector;
import com.eltevo.instaloader.screens.view.VideoViewFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Only a namespace for the nested modules and components; Dagger works from their annotations, and
 * the holder itself keeps no state.
 */
public final class App_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated.
   */
  private App_HiltComponents() {}

  /**
   * SingletonC installs this module, which makes ServiceC a direct child of the root, so service
   * injection sees singleton bindings.
   */
  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * A request for Hilt's ServiceComponentBuilder is met by ServiceC.Builder; SingletonC hands it
     * out through ServiceComponentManager.ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Also installed in SingletonC, so ActivityRetainedC is always built under the root component.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * The abstract Hilt builder type is aliased to the concrete subcomponent builder, with no
     * extra logic, as in every builder module here.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Callers reach this bound builder through the
     * ActivityComponentManager.ActivityComponentBuilderEntryPoint that ActivityRetainedC
     * implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so ViewModelC is a sibling of ActivityC, not its child,
   * and cannot see activity or fragment bindings.
   */
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so ViewC sees activity bindings but none from FragmentC.
   */
  @Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so a FragmentC can only be created once an activity component exists.
   */
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed only in FragmentC, which gives ViewWithFragmentC both fragment and activity
   * bindings, unlike ViewC.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Leaf component with no modules or children; its bindings come only from FragmentC and the
   * components above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Implements fourteen fragment and dialog injector interfaces, so those injection methods are
   * served here with fragment, activity and higher bindings in reach; the entry points expose the
   * default view-model factories and the ViewWithFragmentC builder.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements DownloadsFragment_GeneratedInjector,
      InfoDetailFragment_GeneratedInjector,
      InfoFragment_GeneratedInjector,
      LanguageFragment_GeneratedInjector,
      MainFragment_GeneratedInjector,
      FileDownloadedDialog_GeneratedInjector,
      FileLoadingDialog_GeneratedInjector,
      ImagePreviewFragment_GeneratedInjector,
      VideoPreviewFragment_GeneratedInjector,
      RatingFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      ImageViewFragment_GeneratedInjector,
      VideoViewFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Hilt's FragmentComponentManager gets this builder through the
     * FragmentComponentBuilderEntryPoint that ActivityC implements.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf component for views, with no modules of its own.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Holds Hilt's view-model factory module and the BindsModule of each of the Downloads, Info,
   * Main and Settings view models; the KeyModule of the same four sits in ActivityRetainedC, so
   * both lists name the same view models.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          DownloadsViewModel_HiltModules.BindsModule.class,
          InfoViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // The ViewModelCBuilderModule binding in ActivityRetainedC hands this builder out as Hilt's
    // ViewModelComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity component: injects MainActivity through MainActivity_GeneratedInjector and, through
   * its entry points, supplies the view-model factories and the builders that FragmentC and ViewC
   * need.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          DownloadsViewModel_HiltModules.KeyModule.class,
          InfoViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service component with no modules of its own, so a service sees only singleton-level bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          InternetConnectionServiceModule.class,
          RetrofitModule.class,
          MainModule.class,
          DownloadsModule.class,
          SettingsModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
