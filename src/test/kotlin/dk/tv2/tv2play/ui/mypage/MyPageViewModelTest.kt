/*
 * Robolectric tests for the my-page view model's profile list. They check which add buttons appear
 * for a given number of profiles, and how leaving a child profile goes through the lock question.
 * Each test builds a real view model with viewModel() over one profile repository and one profile
 * manager that the test also holds, so the test can read back the current profile. The repository
 * is emptied before every test. Navigation runs through an AppNavigator over a NavHostController
 * of a set-up activity, and openedProfileScreens() reads the activity that was started from that
 * same activity.
 */
package dk.tv2.tv2play.ui.mypage

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import dk.tv2.android.login.Tv2Login
import dk.tv2.play.data.profile.Avatar
import dk.tv2.play.data.profile.Profile
import dk.tv2.player.core.utils.device.DeviceIdProvider
import dk.tv2.player.downloader.Tv2PlayerDownloader
import dk.tv2.player.downloader.utils.DownloadsValidator
import dk.tv2.tv2play.apollo.usecase.GraphQlTestServer
import dk.tv2.tv2play.apollo.usecase.ad.AdClientProvider
import dk.tv2.tv2play.apollo.usecase.cast.CastLoginInfoUseCase
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteChangeObserver
import dk.tv2.tv2play.apollo.usecase.favorite.FavoritesUseCase
import dk.tv2.tv2play.apollo.usecase.login.GetSavedLoginCredentialsUseCase
import dk.tv2.tv2play.apollo.usecase.page.PanelsUseCase
import dk.tv2.tv2play.apollo.usecase.player.PlayerSubtitlesUseCase
import dk.tv2.tv2play.apollo.usecase.profile.ProfileUseCase
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingStorage
import dk.tv2.tv2play.cast.CastManager
import dk.tv2.tv2play.cast.CastSessionManagerProvider
import dk.tv2.tv2play.cast.MediaInfoFactory
import dk.tv2.tv2play.cast.ProfileCustomDataProvider
import dk.tv2.tv2play.EntityListViewModelParts
import dk.tv2.tv2play.featureflag.SingleProgramFeatureFlagProvider
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.profileManager
import dk.tv2.tv2play.profileRepository
import dk.tv2.tv2play.proxy
import dk.tv2.tv2play.ui.cast.CastMediaStatusResolver
import dk.tv2.tv2play.ui.kids.ChildLockCalculationProvider
import dk.tv2.tv2play.ui.profile.ProfileActivity
import dk.tv2.tv2play.unusedLogin
import dk.tv2.tv2play.utils.RandomNumberProvider
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdMenuFactory
import dk.tv2.tv2play.utils.download.ImageDownloader
import dk.tv2.tv2play.utils.download.PlayDownloader
import dk.tv2.tv2play.utils.storage.FavoritesStorage
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyPageViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = GraphQlTestServer()
    /**
     * A single repository serves the whole test. The profile manager, the profile use case and the
     * cast login info all get this instance, so changes the view model makes can be read back
     * here.
     */
    private val repository = profileRepository(context)
    /**
     * The same manager instance is handed to the view model, so getCurrentProfile() in the tests
     * sees the view model's changes at once.
     */
    private val profileManager = profileManager(server.client, repository)
    /**
     * The lock provider is kept as a field so that the lock test can read lockAnswer from the same
     * instance the view model asks.
     */
    private val lock = ChildLockCalculationProvider(RandomNumberProvider())
    /**
     * setup() runs the activity through create, start and resume. Its NavHostController and its
     * shadow are where the tests see which screen opened.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * Two profiles of the same shape that differ in id, name, the third argument and avatar. The
     * lock test uses liv as the child profile that needs the lock answer to be left.
     */
    private val anna = Profile(7, "Anna", false, "token-7", "a7", Avatar("a7", "Ræv", ""))
    private val liv = Profile(9, "Liv", true, "token-9", "c1", Avatar("c1", "Kat", ""))

    @Before
    fun setUp() {
        // Each test starts from an empty repository, so the lock test's stored current profile
        // comes only from what it saves itself.
        repository.clear().blockingAwait()
    }

    /**
     * Builds a MyPageViewModel from real parts over the test server, with only the login library
     * as a proxy. That proxy answers null to methods whose name ends in LoginListener and throws
     * for any other method, with the method's name as the message. Each call makes a new view
     * model over the same repository, profile manager and lock as the fields.
     */
    private fun viewModel(): MyPageViewModel {
        // the login library only gets the page's login listener
        val tv2Login = proxy<Tv2Login> { name ->
            if (name.endsWith("LoginListener")) null else throw UnsupportedOperationException(name)
        }
        // The cast pieces get Schedulers.trampoline(), so their Rx work runs at once on the
        // calling thread rather than on a pool the test would have to wait for.
        val castManager = CastManager(
            CastSessionManagerProvider(),
            CastLoginInfoUseCase(
                tv2Login = tv2Login,
                subtitlesUseCase = PlayerSubtitlesUseCase(),
                adClientProvider = AdClientProvider(context, Schedulers.trampoline()),
                deviceIdProvider = proxy<DeviceIdProvider> { "" },
                profileCustomDataProvider = ProfileCustomDataProvider(repository),
            ),
            MediaInfoFactory(),
            Schedulers.trampoline(),
            CastMediaStatusResolver(),
        )
        // One downloader instance serves both PlayDownloader and its DownloadsValidator.
        val downloader = Tv2PlayerDownloader(context)
        // The navigator of the shared parts drives a NavHostController of the set-up activity,
        // which is how a click ends up as an activity started from it.
        val parts = EntityListViewModelParts(
            context, server.client, AppNavigator().apply { setNavHostController(NavHostController(activity)) }
        )
        // Arguments follow the constructor's positions. The last seven, and the analytics, error
        // and icid info pieces, come from the shared parts.
        return MyPageViewModel(
            parts.adobeService,
            FavoritesUseCase(PanelsUseCase(server.client), FavoritesStorage(), profileManager, SingleProgramFeatureFlagProvider()),
            GetSavedLoginCredentialsUseCase(tv2Login),
            unusedLogin(context),
            castManager,
            IcIdFactory(IcIdMenuFactory()),
            PlayDownloader(downloader, ImageDownloader(context), DownloadsValidator(downloader)),
            FavoriteChangeObserver,
            parts.errorProvider,
            parts.icIdInfoFactory,
            ProfileUseCase(server.client, repository),
            profileManager,
            lock,
            tv2Login,
            ContinueWatchingStorage(),
            parts.entityExtendedByPathUseCase, parts.getPageInfoUseCase, parts.navigator,
            parts.pageTitleProvider, parts.uriPathProvider, parts.encoder, parts.icIdAdapter,
        )
    }

    /**
     * Runs the main looper until idle, so that any navigation posted there has happened. It then
     * takes the next activity started from the test activity, checks that it is ProfileActivity,
     * and returns its isEditMode, isNewProfile and isRestricted extras, each false when absent.
     * Taking the intent removes it from the shadow's queue, so each start is checked once.
     */
    private fun openedProfileScreens(): Triple<Boolean, Boolean, Boolean> {
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, intent.component!!.className)
        return Triple(
            intent.getBooleanExtra("isEditMode", false),
            intent.getBooleanExtra("isNewProfile", false),
            intent.getBooleanExtra("isRestricted", false),
        )
    }

    @Test
    fun `below five profiles a child profile can be added, which opens the profile screens to create a restricted one`() {
        val vm = viewModel()
        // Four copies of anna, with profile ids 1 to 4.
        val four = (1..4).map { anna.copy(profileId = it) }
        // Four profiles give six frames: one per profile with no add button, then an adult add
        // button and a child add button last.
        assertEquals(
            listOf(null, null, null, null, AddButton.ADULT, AddButton.CHILD),
            vm.ProfileListInitializedModel(four, anna).profileFrameItemList.value.map { it.addButton },
        )
        // A fifth profile (liv, id 9) leaves only the five profile frames, in the order given,
        // with no add button at all.
        val five = vm.ProfileListInitializedModel(four + liv, anna).profileFrameItemList.value
        assertEquals(listOf(1, 2, 3, 4, 9), five.map { it.profile!!.profileId })
        assertTrue(five.all { it.addButton == null })

        // A fresh model over four profiles is used here, since the five-profile model offers no
        // add button.
        vm.ProfileListInitializedModel(four, anna).onAddChildProfileClicked()

        // edit mode, new profile, restricted
        assertEquals(Triple(true, true, true), openedProfileScreens())
    }

    @Test
    fun `a child profile is left only with the answer to the lock question, and is then forgotten on file too`() {
        // Both profiles are saved and liv is made current before the view model exists.
        repository.saveProfiles(listOf(anna, liv)).blockingAwait()
        repository.saveCurrentProfile(liv).blockingAwait()
        // liv is the current profile, so leaving it has to pass the lock question.
        val profiles = viewModel().ProfileListInitializedModel(listOf(anna, liv), liv)

        profiles.onLeaveProfileClicked()
        assertTrue(profiles.isChildLockDialogVisible.value)
        assertTrue(profiles.calculations.value.isNotEmpty())
        // The answer is read from the provider after the click that opened the dialog with its
        // calculations.
        val answer = lock.lockAnswer

        // An empty answer, a word, and the right number plus one each set the error, keep the
        // dialog open and leave liv current. The wrong answer is the assertion's message, so a
        // failure names its case.
        for (wrong in listOf("", "to", (answer + 1).toString())) {
            profiles.onAnswerChange(wrong)
            profiles.onLockDialogAnswerClicked()
            assertTrue(wrong, profiles.isError.value)
            assertTrue(profiles.isChildLockDialogVisible.value)
            assertEquals(liv, profileManager.getCurrentProfile())
        }
        // Changing the answer clears the error.
        profiles.onAnswerChange("")
        assertFalse(profiles.isError.value)

        // The right number with a space on each side is accepted, so surrounding whitespace plays
        // no part in the check.
        profiles.onAnswerChange(" $answer ")
        profiles.onLockDialogAnswerClicked()

        assertFalse(profiles.isChildLockDialogVisible.value)
        assertEquals(Profile.EMPTY, profileManager.getCurrentProfile())
        // not in edit mode: the profile list to choose from
        assertEquals(Triple(false, false, false), openedProfileScreens())
        // The stored current profile may reach storage later than the manager's. A new repository
        // over the same context is therefore polled every 10 ms for up to 10 000 ms until its
        // stored id is 0, and the test fails naming liv if that never happens.
        val until = System.currentTimeMillis() + 10_000
        while (profileRepository(context).getCurrentProfileSingle().blockingGet().profileId != 0) {
            if (System.currentTimeMillis() > until) fail("the stored current profile is still ${liv.name}")
            Thread.sleep(10)
        }
    }
}
