/*
 * Declares the application's dependency-injection graph as a tree of Dagger components, with
 * SingletonC as the root. Each nested builder module names one subcomponent and binds its Builder
 * to a Hilt builder interface, and installing that module in a parent is what makes the child a
 * subcomponent of that parent. The tree is SingletonC over ActivityRetainedC and ServiceC,
 * ActivityRetainedC over ActivityC and ViewModelC, ActivityC over FragmentC and ViewC, and
 * FragmentC over ViewWithFragmentC. A child is built through its builder after its required
 * instance is bound, and it sees every binding of its ancestors but none of its descendants. View
 * models are resolved in two steps: ActivityRetainedC holds the set of known view-model classes
 * and ViewModelC maps the same classes to providers.
 */
package dk.tv2.tv2play.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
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
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.internal.GeneratedComponent;

import dk.tv2.play.ApolloModule;
import dk.tv2.play.SchedulerModule;
import dk.tv2.play.featureflag.network.NetworkModule;
import dk.tv2.tv2play.apollo.usecase.UseCasesModule;
import dk.tv2.tv2play.cast.CastModule;
import dk.tv2.tv2play.featureflag.FeatureFlagServiceModule;
import dk.tv2.tv2play.ui.cast.CastControlsActivity_GeneratedInjector;
import dk.tv2.tv2play.ui.cast.CastControlsModule;
import dk.tv2.tv2play.ui.cast.CastControlsViewModel_HiltModules;
import dk.tv2.tv2play.ui.cast.chooser.CastChooserDialogFragment_GeneratedInjector;
import dk.tv2.tv2play.ui.cast.chooser.CastChooserViewModel_HiltModules;
import dk.tv2.tv2play.ui.cast.close.CastCloseDialogFragment_GeneratedInjector;
import dk.tv2.tv2play.ui.cast.close.CastCloseDialogViewModel_HiltModules;
import dk.tv2.tv2play.ui.cast.mini.CastMiniControlsViewModel_HiltModules;
import dk.tv2.tv2play.ui.categories.CategoryModule;
import dk.tv2.tv2play.ui.categories.viewmodels.CategoryViewModel_HiltModules;
import dk.tv2.tv2play.ui.consent.ConsentsActivityViewModel_HiltModules;
import dk.tv2.tv2play.ui.consent.ConsentsActivity_GeneratedInjector;
import dk.tv2.tv2play.ui.contentprovider.ContentProviderViewModel_HiltModules;
import dk.tv2.tv2play.ui.details.DetailsActivity_GeneratedInjector;
import dk.tv2.tv2play.ui.dialogs.SubtitlesSheetDialogFragment_GeneratedInjector;
import dk.tv2.tv2play.ui.dialogs.SubtitlesViewModel_HiltModules;
import dk.tv2.tv2play.ui.download.DownloadDetailsViewModel_HiltModules;
import dk.tv2.tv2play.ui.download.DownloadsViewModel_HiltModules;
import dk.tv2.tv2play.ui.epg.EpgModule;
import dk.tv2.tv2play.ui.epg.EpgViewModel_HiltModules;
import dk.tv2.tv2play.ui.epg.MapperModule;
import dk.tv2.tv2play.ui.epg.options.EpgPlayOptionsBottomSheetModule;
import dk.tv2.tv2play.ui.explore.SearchViewModel_HiltModules;
import dk.tv2.tv2play.ui.favorites.FavoritesViewModel_HiltModules;
import dk.tv2.tv2play.ui.focus.FocusViewModel_HiltModules;
import dk.tv2.tv2play.ui.help.HelpViewModel_HiltModules;
import dk.tv2.tv2play.ui.home.HomeViewModel_HiltModules;
import dk.tv2.tv2play.ui.home.options.ContinueWatchingOptionsSheetDialog_GeneratedInjector;
import dk.tv2.tv2play.ui.home.options.ContinueWatchingOptionsViewModel_HiltModules;
import dk.tv2.tv2play.ui.kids.KidsViewModel_HiltModules;
import dk.tv2.tv2play.ui.live.LiveViewModel_HiltModules;
import dk.tv2.tv2play.ui.live.overview.LiveOverviewViewModel_HiltModules;
import dk.tv2.tv2play.ui.live.shortepg.ShortEpgViewModel_HiltModules;
import dk.tv2.tv2play.ui.main.MainActivityViewModel_HiltModules;
import dk.tv2.tv2play.ui.main.MainActivity_GeneratedInjector;
import dk.tv2.tv2play.ui.main.MainModule;
import dk.tv2.tv2play.ui.more.SeeMoreViewModel_HiltModules;
import dk.tv2.tv2play.ui.mypage.MyPageViewModel_HiltModules;
import dk.tv2.tv2play.ui.news.NewsViewModel_HiltModules;
import dk.tv2.tv2play.ui.player.fullscreen.PlayerActivity_GeneratedInjector;
import dk.tv2.tv2play.ui.player.fullscreen.PlayerControlsModule;
import dk.tv2.tv2play.ui.player.fullscreen.SubtitlesModule;
import dk.tv2.tv2play.ui.player.fullscreen.ending.VideoEndingSheetDialog_GeneratedInjector;
import dk.tv2.tv2play.ui.player.fullscreen.ending.VideoEndingViewModel_HiltModules;
import dk.tv2.tv2play.ui.player.fullscreen.live.LivePlayerFragment_GeneratedInjector;
import dk.tv2.tv2play.ui.player.fullscreen.live.LivePlayerViewModel_HiltModules;
import dk.tv2.tv2play.ui.player.fullscreen.live.selector.BroadcastSelectorSheetDialog_GeneratedInjector;
import dk.tv2.tv2play.ui.player.fullscreen.live.selector.BroadcastSelectorViewModel_HiltModules;
import dk.tv2.tv2play.ui.player.fullscreen.recovery.LiveRecoveryPlayerActivity_GeneratedInjector;
import dk.tv2.tv2play.ui.player.fullscreen.recovery.LiveRecoveryPlayerFragment_GeneratedInjector;
import dk.tv2.tv2play.ui.player.fullscreen.recovery.LiveRecoveryPlayerViewModel_HiltModules;
import dk.tv2.tv2play.ui.player.fullscreen.related.RelatedEpisodesSheetDialog_GeneratedInjector;
import dk.tv2.tv2play.ui.player.fullscreen.related.RelatedEpisodesViewModel_HiltModules;
import dk.tv2.tv2play.ui.player.fullscreen.vod.VodPlayerFragment_GeneratedInjector;
import dk.tv2.tv2play.ui.player.fullscreen.vod.VodPlayerModule;
import dk.tv2.tv2play.ui.player.fullscreen.vod.VodPlayerViewModel_HiltModules;
import dk.tv2.tv2play.ui.player.offline.OfflinePlayerActivity_GeneratedInjector;
import dk.tv2.tv2play.ui.player.offline.OfflinePlayerFragment_GeneratedInjector;
import dk.tv2.tv2play.ui.player.offline.OfflinePlayerViewModel_HiltModules;
import dk.tv2.tv2play.ui.player.radio.RadioActivity_GeneratedInjector;
import dk.tv2.tv2play.ui.player.radio.RadioModule;
import dk.tv2.tv2play.ui.player.radio.RadioPlayerViewModel_HiltModules;
import dk.tv2.tv2play.ui.player.vod.VodModule;
import dk.tv2.tv2play.ui.player.vod.program.seasons.SeasonsFragment_GeneratedInjector;
import dk.tv2.tv2play.ui.player.vod.program.seasons.SeasonsViewModel_HiltModules;
import dk.tv2.tv2play.ui.player.vod.program.series.SeriesInfoFragment_GeneratedInjector;
import dk.tv2.tv2play.ui.player.vod.program.series.SeriesInfoViewModel_HiltModules;
import dk.tv2.tv2play.ui.player.vod.single.SingleVodFragment_GeneratedInjector;
import dk.tv2.tv2play.ui.player.vod.single.SingleVodInfoViewModel_HiltModules;
import dk.tv2.tv2play.ui.profile.ProfileActivity_GeneratedInjector;
import dk.tv2.tv2play.ui.profile.avatar.AvatarListViewModel_HiltModules;
import dk.tv2.tv2play.ui.profile.details.ProfileDetailsViewModel_HiltModules;
import dk.tv2.tv2play.ui.profile.edit.ProfileListViewModel_HiltModules;
import dk.tv2.tv2play.ui.profile.privacy.PrivacyPolicyViewModel_HiltModules;
import dk.tv2.tv2play.ui.recovery.RecoveryBroadcastViewModel_HiltModules;
import dk.tv2.tv2play.ui.search.SearchModule;
import dk.tv2.tv2play.ui.search.viewmodels.SearchActionViewModel_HiltModules;
import dk.tv2.tv2play.ui.settings.SettingsViewModel_HiltModules;
import dk.tv2.tv2play.ui.sport.SportViewModel_HiltModules;
import dk.tv2.tv2play.ui.videoquality.VideoQualityOptionsSheetDialog_GeneratedInjector;
import dk.tv2.tv2play.ui.videoquality.VideoQualityOptionsSheetViewModel_HiltModules;
import dk.tv2.tv2play.utils.UtilsModule;
import dk.tv2.tv2play.utils.analytics.adobe.module.AdobeModule;
import dk.tv2.tv2play.utils.datastore.profile.DataStoreModule;
import dk.tv2.tv2play.utils.error.ErrorModule;
import dk.tv2.tv2play.utils.fcm.PlayFirebaseMessagingService_GeneratedInjector;
import dk.tv2.tv2play.utils.initializer.InitializerEntryPoint;
import dk.tv2.tv2play.utils.storage.StorageModule;
import dk.tv2.tv2play.utils.time.TimeModule;
import dk.tv2.tv2play.utils.timer.TimerModule;

import java.util.Map;
import java.util.Set;

import javax.inject.Singleton;

public final class PlayApplication_HiltComponents {
  /**
   * The private constructor stops anyone from creating this holder; it only groups the nested
   * component and module types.
   */
  private PlayApplication_HiltComponents() {
  }

  /**
   * Root component holding the application-wide bindings. Only its two builder modules make
   * ActivityRetainedC and ServiceC its children, so every lower component reaches these bindings
   * through one of those two. A binding provided here cannot depend on an Activity, Fragment, View
   * or Service, because those instances are bound only in subcomponents. The NetworkModule from
   * the app's network package is written with its full name because the imported NetworkModule
   * from the feature-flag package has the same simple name.
   */
  @Component(
      modules = {
          AdobeModule.class,
          ApolloModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          CastModule.class,
          DataStoreModule.class,
          EpgPlayOptionsBottomSheetModule.class,
          ErrorModule.class,
          FeatureFlagServiceModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          MapperModule.class,
          NetworkModule.class,
          dk.tv2.tv2play.network.NetworkModule.class,
          PlayApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          PlayApplication_HiltComponents.ServiceCBuilderModule.class,
          PlayerControlsModule.class,
          RadioModule.class,
          SchedulerModule.class,
          StorageModule.class,
          SubtitlesModule.class,
          TimeModule.class,
          TimerModule.class,
          UseCasesModule.class,
          UtilsModule.class,
          VodModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements PlayApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      InitializerEntryPoint,
      GeneratedComponent {
    // Keeps the entry point's qualifier and type, which Dagger reads from this override. Its
    // contents come from the bindings of HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule,
    // listed above.
    @Override
    @FragmentGetContextFix.DisableFragmentGetContextFix
    public abstract Set<Boolean> getDisableFragmentGetContextFix();

    // Returns the builder bound by ActivityRetainedCBuilderModule.
    // HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
    // declares this method, so the retained-component manager can fetch the builder from the
    // application component without knowing the concrete Builder type.
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    // Returns the builder bound by ServiceCBuilderModule, which ServiceComponentManager fetches
    // through ServiceComponentBuilderEntryPoint before it builds a ServiceC for a service.
    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();
  }

  @Subcomponent(
      modules = {
          AvatarListViewModel_HiltModules.KeyModule.class,
          BroadcastSelectorViewModel_HiltModules.KeyModule.class,
          CastChooserViewModel_HiltModules.KeyModule.class,
          CastCloseDialogViewModel_HiltModules.KeyModule.class,
          CastControlsViewModel_HiltModules.KeyModule.class,
          CastMiniControlsViewModel_HiltModules.KeyModule.class,
          CategoryModule.class,
          CategoryViewModel_HiltModules.KeyModule.class,
          ConsentsActivityViewModel_HiltModules.KeyModule.class,
          ContentProviderViewModel_HiltModules.KeyModule.class,
          ContinueWatchingOptionsViewModel_HiltModules.KeyModule.class,
          DownloadDetailsViewModel_HiltModules.KeyModule.class,
          DownloadsViewModel_HiltModules.KeyModule.class,
          EpgViewModel_HiltModules.KeyModule.class,
          FavoritesViewModel_HiltModules.KeyModule.class,
          FocusViewModel_HiltModules.KeyModule.class,
          HelpViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          KidsViewModel_HiltModules.KeyModule.class,
          LiveOverviewViewModel_HiltModules.KeyModule.class,
          LivePlayerViewModel_HiltModules.KeyModule.class,
          LiveRecoveryPlayerViewModel_HiltModules.KeyModule.class,
          LiveViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          MyPageViewModel_HiltModules.KeyModule.class,
          NewsViewModel_HiltModules.KeyModule.class,
          OfflinePlayerViewModel_HiltModules.KeyModule.class,
          PlayApplication_HiltComponents.ActivityCBuilderModule.class,
          PlayApplication_HiltComponents.ViewModelCBuilderModule.class,
          PrivacyPolicyViewModel_HiltModules.KeyModule.class,
          ProfileDetailsViewModel_HiltModules.KeyModule.class,
          ProfileListViewModel_HiltModules.KeyModule.class,
          RadioPlayerViewModel_HiltModules.KeyModule.class,
          RecoveryBroadcastViewModel_HiltModules.KeyModule.class,
          RelatedEpisodesViewModel_HiltModules.KeyModule.class,
          SearchActionViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SeasonsViewModel_HiltModules.KeyModule.class,
          SeeMoreViewModel_HiltModules.KeyModule.class,
          SeriesInfoViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          ShortEpgViewModel_HiltModules.KeyModule.class,
          SingleVodInfoViewModel_HiltModules.KeyModule.class,
          SportViewModel_HiltModules.KeyModule.class,
          SubtitlesViewModel_HiltModules.KeyModule.class,
          VideoEndingViewModel_HiltModules.KeyModule.class,
          VideoQualityOptionsSheetViewModel_HiltModules.KeyModule.class,
          VodPlayerViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Gives ActivityComponentManager the builder bound by ActivityCBuilderModule. Each ActivityC
    // it builds is therefore a child of this retained component and inherits its bindings.
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    // Exposes the ActivityRetainedLifecycle binding supplied by
    // HiltWrapper_ActivityRetainedComponentManager_LifecycleModule, one of the modules listed
    // above.
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    // The builder that SingletonC hands out as an ActivityRetainedComponentBuilder through
    // ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
      /**
       * The return type is the Hilt interface, not ActivityRetainedC, so callers depend only on
       * ActivityRetainedComponent.
       */
      @Override
      ActivityRetainedComponent build();

      /**
       * Binds the holder into this component before build(), which lets
       * HiltWrapper_SavedStateHandleModule supply saved-state bindings at this level. Dagger's
       * builder rejects build() if this call was skipped.
       */
      @Override
      ActivityRetainedComponentBuilder savedStateHandleHolder(
          @BindsInstance SavedStateHandleHolder savedStateHandleHolder);
    }
  }

  /**
   * Child of ActivityRetainedC that resolves view models. Each BindsModule adds one view model's
   * provider to the map returned by getHiltViewModelMap, keyed by its class. Because ViewModelC
   * sits under ActivityRetainedC and not under ActivityC, a view model can inject application and
   * retained bindings but never the Activity or Fragment.
   */
  @Subcomponent(
      modules = {
          AvatarListViewModel_HiltModules.BindsModule.class,
          BroadcastSelectorViewModel_HiltModules.BindsModule.class,
          CastChooserViewModel_HiltModules.BindsModule.class,
          CastCloseDialogViewModel_HiltModules.BindsModule.class,
          CastControlsViewModel_HiltModules.BindsModule.class,
          CastMiniControlsViewModel_HiltModules.BindsModule.class,
          CategoryViewModel_HiltModules.BindsModule.class,
          ConsentsActivityViewModel_HiltModules.BindsModule.class,
          ContentProviderViewModel_HiltModules.BindsModule.class,
          ContinueWatchingOptionsViewModel_HiltModules.BindsModule.class,
          DownloadDetailsViewModel_HiltModules.BindsModule.class,
          DownloadsViewModel_HiltModules.BindsModule.class,
          EpgViewModel_HiltModules.BindsModule.class,
          FavoritesViewModel_HiltModules.BindsModule.class,
          FocusViewModel_HiltModules.BindsModule.class,
          HelpViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          KidsViewModel_HiltModules.BindsModule.class,
          LiveOverviewViewModel_HiltModules.BindsModule.class,
          LivePlayerViewModel_HiltModules.BindsModule.class,
          LiveRecoveryPlayerViewModel_HiltModules.BindsModule.class,
          LiveViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          MyPageViewModel_HiltModules.BindsModule.class,
          NewsViewModel_HiltModules.BindsModule.class,
          OfflinePlayerViewModel_HiltModules.BindsModule.class,
          PrivacyPolicyViewModel_HiltModules.BindsModule.class,
          ProfileDetailsViewModel_HiltModules.BindsModule.class,
          ProfileListViewModel_HiltModules.BindsModule.class,
          RadioPlayerViewModel_HiltModules.BindsModule.class,
          RecoveryBroadcastViewModel_HiltModules.BindsModule.class,
          RelatedEpisodesViewModel_HiltModules.BindsModule.class,
          SearchActionViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SeasonsViewModel_HiltModules.BindsModule.class,
          SeeMoreViewModel_HiltModules.BindsModule.class,
          SeriesInfoViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          ShortEpgViewModel_HiltModules.BindsModule.class,
          SingleVodInfoViewModel_HiltModules.BindsModule.class,
          SportViewModel_HiltModules.BindsModule.class,
          SubtitlesViewModel_HiltModules.BindsModule.class,
          VideoEndingViewModel_HiltModules.BindsModule.class,
          VideoQualityOptionsSheetViewModel_HiltModules.BindsModule.class,
          VodPlayerViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Keeps the entry point's qualifier and type, which Dagger reads from this override. It covers
    // view models created with assisted injection; the plain map below covers the rest.
    @Override
    @HiltViewModelAssistedMap
    public abstract Map<Class<?>, Object> getHiltViewModelAssistedMap();

    // HiltViewModelFactory uses this map as its lookup table. For example, when HomeViewModel is
    // requested, the factory finds HomeViewModel's class key, takes the provider stored under it
    // here and calls it to create the instance.
    @Override
    @HiltViewModelMap
    public abstract Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap();

    // Each view model creation builds its own ViewModelC, passing that view model's
    // SavedStateHandle and ViewModelLifecycle.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
      /**
       * The return type is ViewModelComponent, so the factory code depends on the Hilt interface
       * only.
       */
      @Override
      ViewModelComponent build();

      /**
       * Binds the handle for this one view model, so a view model that injects SavedStateHandle
       * gets the handle tied to its own saved state.
       */
      @Override
      ViewModelComponentBuilder savedStateHandle(@BindsInstance SavedStateHandle handle);

      /**
       * Binds the lifecycle of the single view model being created, so bindings in this component
       * can attach work to that view model's clearing.
       */
      @Override
      ViewModelComponentBuilder viewModelLifecycle(@BindsInstance ViewModelLifecycle viewModelLifecycle);
    }
  }

  /**
   * Child of ActivityRetainedC created for each activity after its Activity is bound.
   * CastControlsModule and MainModule are installed here, so their bindings may depend on the
   * Activity. The activity injector interfaces this class implements are how each listed activity
   * gets its fields from this component. The view-model entry points let the activity's view-model
   * factory reach the key set and the ViewModelC builder.
   */
  @Subcomponent(
      modules = {
          CastControlsModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          MainModule.class,
          PlayApplication_HiltComponents.FragmentCBuilderModule.class,
          PlayApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      CastControlsActivity_GeneratedInjector,
      ConsentsActivity_GeneratedInjector,
      DetailsActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      PlayerActivity_GeneratedInjector,
      LiveRecoveryPlayerActivity_GeneratedInjector,
      OfflinePlayerActivity_GeneratedInjector,
      RadioActivity_GeneratedInjector,
      ProfileActivity_GeneratedInjector,
      GeneratedComponent {
    // Returns the builder bound by FragmentCBuilderModule, which FragmentComponentManager reaches
    // through FragmentComponentBuilderEntryPoint, so every FragmentC is a child of the activity's
    // component.
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    // Required by DefaultViewModelFactories.ActivityEntryPoint. It is the activity-level source
    // the default view-model factory is built from.
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // The ViewModelC builder is bound in the parent ActivityRetainedC through
    // ViewModelCBuilderModule, and this component can hand it out because a child sees its
    // parent's bindings.
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    // Returns the classes contributed by the KeyModules in ActivityRetainedC, which this child
    // reads from its parent. A requested view-model class missing from this set is not looked up
    // in ViewModelC's map.
    @Override
    @HiltViewModelMap.KeySet
    public abstract Map<Class<?>, Boolean> getViewModelKeys();

    // There is no @Override because no interface implemented here declares this method. The
    // binding comes from ViewCBuilderModule, which is installed on ActivityC.
    public abstract ViewComponentBuilder viewComponentBuilder();

    // Dagger creates this builder. ActivityCBuilderModule exposes it as ActivityComponentBuilder
    // so that ActivityComponentManager can use it.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
      /**
       * Binds the Activity for this one component, so it is available to every binding in
       * ActivityC and in its children. Dagger's builder rejects build() if this call is missing.
       */
      @Override
      ActivityComponentBuilder activity(@BindsInstance Activity activity);

      /**
       * Called after activity(...). The result is typed as ActivityComponent, and Hilt casts it to
       * the injector interfaces that ActivityC implements.
       */
      @Override
      ActivityComponent build();
    }
  }

  /**
   * Child of ActivityC created for each fragment after its Fragment is bound. EpgModule,
   * SearchModule and VodPlayerModule live here, so their bindings may use the Fragment as well as
   * every activity, retained and application binding above. Each fragment and sheet dialog listed
   * gets its fields through the injector interface this class implements.
   */
  @Subcomponent(
      modules = {
          EpgModule.class,
          PlayApplication_HiltComponents.ViewWithFragmentCBuilderModule.class,
          SearchModule.class,
          VodPlayerModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      CastChooserDialogFragment_GeneratedInjector,
      CastCloseDialogFragment_GeneratedInjector,
      SubtitlesSheetDialogFragment_GeneratedInjector,
      ContinueWatchingOptionsSheetDialog_GeneratedInjector,
      VideoEndingSheetDialog_GeneratedInjector,
      LivePlayerFragment_GeneratedInjector,
      BroadcastSelectorSheetDialog_GeneratedInjector,
      LiveRecoveryPlayerFragment_GeneratedInjector,
      RelatedEpisodesSheetDialog_GeneratedInjector,
      VodPlayerFragment_GeneratedInjector,
      OfflinePlayerFragment_GeneratedInjector,
      SeasonsFragment_GeneratedInjector,
      SeriesInfoFragment_GeneratedInjector,
      SingleVodFragment_GeneratedInjector,
      VideoQualityOptionsSheetDialog_GeneratedInjector,
      GeneratedComponent {
    // Declared again by DefaultViewModelFactories.FragmentEntryPoint, so a fragment's default
    // view-model factory is built from fragment-level bindings. It does not reuse the activity's
    // copy.
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // Available only because ViewWithFragmentCBuilderModule is installed on FragmentC, so views
    // built from this builder can reach the Fragment.
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    // The builder that FragmentCBuilderModule exposes as FragmentComponentBuilder. A new one is
    // requested for each fragment to be injected.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
      /**
       * Called after fragment(...). The component it returns is the one a fragment's injector
       * interface is cast from.
       */
      @Override
      FragmentComponent build();

      /**
       * Binds the Fragment for this component and its ViewWithFragmentC children. It must be
       * called before build().
       */
      @Override
      FragmentComponentBuilder fragment(@BindsInstance Fragment fragment);
    }
  }

  /**
   * Child of ActivityC for views attached to an activity. It installs no modules of its own, so it
   * serves only the bound View plus what it inherits from ActivityC and the components above it.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * The builder that ViewCBuilderModule exposes as ViewComponentBuilder.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
      /**
       * It returns the Hilt ViewComponent type, so callers depend only on that interface.
       */
      ViewComponent build();

      /**
       * Binds the View being injected. It must be called before build().
       */
      @Override
      ViewComponentBuilder view(@BindsInstance View view);
    }
  }

  /**
   * Child of FragmentC for views created inside a fragment. It adds no modules, but through its
   * parent it sees the Fragment in addition to the activity bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * The builder that ViewWithFragmentCBuilderModule exposes as ViewWithFragmentComponentBuilder.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
      /**
       * It returns ViewWithFragmentComponent, the Hilt interface that callers use.
       */
      ViewWithFragmentComponent build();

      /**
       * Binds the View for this component. It must be called before build().
       */
      @Override
      ViewWithFragmentComponentBuilder view(@BindsInstance View view);
    }
  }

  /**
   * Child of SingletonC for services, with no modules of its own, so it sees only application
   * bindings and the bound Service. Implementing PlayFirebaseMessagingService_GeneratedInjector is
   * how that messaging service gets its fields from this component.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent,
      PlayFirebaseMessagingService_GeneratedInjector {
    /**
     * The builder that ServiceCBuilderModule exposes as ServiceComponentBuilder.
     * ServiceComponentManager requests it for a service.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
      /**
       * It returns ServiceComponent, which Hilt casts to the service injector interface that
       * ServiceC implements.
       */
      @Override
      ServiceComponent build();

      /**
       * Binds the Service being injected. It must be called before build().
       */
      @Override
      ServiceComponentBuilder service(@BindsInstance Service service);
    }
  }

  /**
   * Installed on SingletonC, and its subcomponents attribute makes ActivityRetainedC a child of
   * the application component.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  public interface ActivityRetainedCBuilderModule {
    /**
     * Lets SingletonC hand out ActivityRetainedC.Builder under the Hilt interface that
     * retainedComponentBuilder() returns.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed on SingletonC, which makes ServiceC a child of the application component.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  public interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC.Builder as the ServiceComponentBuilder that SingletonC returns from
     * serviceComponentBuilder().
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, so every ActivityC is built under a retained component and
   * shares its retained bindings.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  public interface ActivityCBuilderModule {
    /**
     * Exposes ActivityC.Builder as the ActivityComponentBuilder returned by
     * activityComponentBuilder().
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, not on ActivityC. This placement is why view models cannot
   * inject activity-level bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  public interface ViewModelCBuilderModule {
    /**
     * Exposes ViewModelC.Builder as the ViewModelComponentBuilder. ActivityC hands it out through
     * getViewModelComponentBuilder().
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed on ActivityC, so each FragmentC is nested under the activity component of its host
   * activity.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  public interface FragmentCBuilderModule {
    /**
     * Exposes FragmentC.Builder as the FragmentComponentBuilder returned by
     * fragmentComponentBuilder().
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed on ActivityC, so ViewC children see activity bindings but no Fragment.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  public interface ViewCBuilderModule {
    /**
     * Exposes ViewC.Builder as the ViewComponentBuilder returned by viewComponentBuilder().
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed on FragmentC, so ViewWithFragmentC children see the Fragment as well as activity
   * bindings.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  public interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes ViewWithFragmentC.Builder as the ViewWithFragmentComponentBuilder returned by
     * viewWithFragmentComponentBuilder().
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
