package dk.tv2.android.login

/**
 * The app the login library runs in. The context values are sent to the consents service, which
 * answers with the terms and prompts of that application and platform.
 */
enum class Platform(val contextApplication: String, val contextPlatform: String) {
    Play("play", "android"),
    PlayTV("play", "androidtv")
}
