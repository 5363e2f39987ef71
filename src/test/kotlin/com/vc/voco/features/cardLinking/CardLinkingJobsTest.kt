package com.vc.voco.features.cardLinking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R
import com.vc.voco.core.ThirdPartyIntegrations
import com.vc.voco.features.cardLinking.views.bottomsheets.CardLinkedBottomSheet
import com.vc.voco.features.cardLinking.views.bottomsheets.CardUnlinkingConfirmationBottomSheet
import com.vc.voco.features.cardLinking.views.bottomsheets.LinkedCardDetailViewBottomSheet
import com.vc.voco.features.cardLinking.views.bottomsheets.ManageCardsBottomSheet
import com.vc.voco.features.cardLinking.views.dialogs.CardLinkingEducationDialog
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.dashboard.DashboardTestBase
import com.vc.voco.features.dashboard.DeviceServices
import com.google.android.gms.security.ProviderInstaller
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.vc.voco.Finger
import com.vc.voco.ProgramTestRunner
import com.vc.voco.Screens
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBuild

/**
 * The app's side of card linking (J43-J46): the controls that open the card SDK or the linked
 * cards sheet, and what the app does with the SDK's result, as DashboardActivity wires it.
 */
@RunWith(ProgramTestRunner::class)
@Config(shadows = [DeviceServices.PlayServices::class, DeviceServices.PushToken::class,
    DeviceServices.AdvertisingId::class, DeviceServices.FusedLocation::class, CardLinkingJobsTest.SecurityProvider::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardLinkingJobsTest : DashboardTestBase() {

    /** The phone's Play services keep its security provider current; the host has none to install. */
    @Implements(ProviderInstaller::class)
    class SecurityProvider {
        companion object {
            @JvmStatic
            @Implementation
            fun installIfNeeded(context: Context) {}
        }
    }

    @Before
    fun cardSdk() {
        // What the application does at start for a stored session: the SDK links cards to this user.
        ThirdPartyIntegrations.initializeFidelSDK(maya.id.toString())
        // A release device: the SDK refuses rooted ones, and the host's build tags say test-keys.
        ShadowBuild.setTags("release-keys")
    }

    private fun DashboardActivity.openLinkedCards(): ManageCardsBottomSheet {
        openDrawerOnAccountTab()
        tap(findViewById(R.id.linkedCards))
        val sheet = waitForDialog<ManageCardsBottomSheet>()
        waitUntil("the cards") {
            sheet.binding.manageCardsView.visibility == View.VISIBLE || sheet.binding.emptyView.visibility == View.VISIBLE
        }
        return sheet
    }

    private fun ManageCardsBottomSheet.cards(): RecyclerView = binding.linkedCardsRecyclerView

    /** The next activity [from] started, opened as the system would. */
    private fun next(from: Activity): Activity {
        var intent: Intent? = null
        waitUntil("the next screen") {
            intent = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            // The system's location permission dialog is no screen of the program's.
            if (intent?.action == PackageManager.ACTION_REQUEST_PERMISSIONS) intent = null
            intent != null
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent!!.component!!.className) as Class<Activity>
        return com.vc.voco.ProgramStart.opened(Robolectric.buildActivity(type, intent)).setup().get()
    }

    /** The deep link's card entry: the SDK's introduction, then the card details, sent with the link button. */
    private fun linkThroughSdk(dashboard: DashboardActivity, number: String): Activity {
        val intro = next(dashboard)
        assertEquals("IntroductionActivity", intro.javaClass.simpleName)
        Screens.draw(intro.window.decorView, "j43_introduction")
        tap(intro.findViewById(com.zenrera.R.id.fdl_intro_cta_button))
        val entry = next(intro)
        val numberField = entry.findViewById<EditText>(com.zenrera.R.id.fdl_card_number_edit_text)
        // A digit deleted inside the grouped number leaves the caret where it was.
        numberField.setText("424242424")
        numberField.setSelection(2)
        numberField.text.delete(1, 2)
        assertEquals("4424 2424" to 1, numberField.text.toString() to numberField.selectionStart)
        numberField.setText(number)
        entry.findViewById<EditText>(com.zenrera.R.id.fdl_card_expiry_edit_text).setText("1231")
        Screens.draw(entry.window.decorView, "j43_card_entry")
        // The consent names the card's network, the app and how to unlink (the UK, the SDK's default country).
        assertEquals("By linking your card you authorise Visa to share transaction data with us. You can stop Visa " +
            "sharing at any time. Voco may use it for the program. You can unlink your card at any time in the app.",
            entry.findViewById<TextView>(com.zenrera.R.id.fdl_card_consent_text_view).text.toString())
        tap(entry.findViewById(com.zenrera.R.id.fdl_card_link_cta_button))
        return entry
    }

    /** The server holds no expiry month or year for [user]'s cards. */
    private fun withoutExpiry(user: stubserver.Model.User) {
        val cards = stubserver.Model::class.java.getDeclaredField("cards").apply { isAccessible = true }.get(server.model()) as List<*>
        for (card in cards) {
            if (card!!.javaClass.getDeclaredField("userId").apply { isAccessible = true }.get(card) != user.id) continue
            for (field in listOf("expMonth", "expYear")) card.javaClass.getDeclaredField(field).apply { isAccessible = true }.set(card, null)
        }
    }

    @Test
    fun j43_linkAPaymentCard() {
        val dashboard = launchDashboard(hashMapOf("navigate_to_card_entry" to "navigate_to_card_entry")).get()

        linkThroughSdk(dashboard, "4242424242424242")

        waitUntil("the enrolment") { server.model().cardCount(maya.id) == 1 }
        val linked = dashboard.waitForDialog<CardLinkedBottomSheet>()
        assertTrue(texts(linked.binding.root).any { it.contains("4242") })
        // The words and the button the sheet fades in lie in the group it animates.
        assertEquals(listOf(linked.getString(R.string.card_linked_title), linked.getString(R.string.card_linked_description), "Got it"),
            texts(linked.binding.parentLayout))
        Screens.draw(linked.requireDialog().window!!.decorView, "j43_card_linked")
        // The linked cards sheet the deep link opened lists the new card once.
        val cards = dashboard.shown<ManageCardsBottomSheet>()!!.cards()
        waitUntil("the card in the list") {
            cards.findViewHolderForAdapterPosition(0)?.let { row -> texts(row.itemView).any { it.contains("4242") } } == true
        }
        assertEquals(1, cards.adapter!!.itemCount)
    }

    @Test
    fun j43_aCardAlreadyLinkedIsRefused() {
        enrolCard(maya, "4242424242424242")
        val dashboard = launchDashboard(hashMapOf("navigate_to_card_entry" to "navigate_to_card_entry")).get()

        val entry = linkThroughSdk(dashboard, "4242424242424242")

        val error = entry.findViewById<TextView>(com.zenrera.R.id.fdl_card_error_text_view)
        waitUntil("the refusal") { error.visibility == View.VISIBLE }
        assertEquals(entry.getString(com.zenrera.R.string.fdl_error_linking_card), error.text.toString())
        assertEquals(1, server.model().cardCount(maya.id))
        assertNull(dashboard.shown<CardLinkedBottomSheet>())
    }

    @Test
    fun j44_viewMyLinkedCards() {
        enrolCard(maya, "5555555555554444")
        val dashboard = launchDashboard().get()

        val sheet = dashboard.openLinkedCards()

        assertEquals(View.VISIBLE, sheet.binding.manageCardsView.visibility)
        waitUntil("the card row") { sheet.cards().findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, sheet.cards().adapter!!.itemCount)
        assertTrue(texts(sheet.cards().findViewHolderForAdapterPosition(0)!!.itemView).any { it.contains("4444") })
        Screens.draw(sheet.requireDialog().window!!.decorView, "j44_linked_cards")
    }

    @Test
    fun j44_aCardWithoutAnExpiryReadsNoNull() {
        enrolCard(maya, "5555555555554444")
        withoutExpiry(maya) // the card network gave no expiry month or year
        val dashboard = launchDashboard().get()

        val sheet = dashboard.openLinkedCards()
        waitUntil("the card row") { sheet.cards().findViewHolderForAdapterPosition(0) != null }
        val row = sheet.cards().findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(texts(row).toString(), texts(row).any { it.contains("4444") } && texts(row).none { it.contains("null") })

        tap(row)
        val detail = dashboard.waitForDialog<LinkedCardDetailViewBottomSheet>()
        assertTrue(texts(detail.binding.root).toString(), texts(detail.binding.root).none { it.contains("null") })
    }

    @Test
    fun j44_aCardLinkedHereOnALaterPageIsNotErroneous() {
        // The card linked on this phone (kept in its prefs, as the SDK's result is), then ten more
        // linked elsewhere: the list comes newest first, ten a page, so this card is on page 2.
        enrolCard(maya, "5555555555554444")
        val cards = stubserver.Model::class.java.getDeclaredField("cards").apply { isAccessible = true }.get(server.model()) as List<*>
        val sdkId = cards.single()!!.let { c -> c.javaClass.getDeclaredField("sdkId").apply { isAccessible = true }.get(c) as String }
        koin<com.bribenor.data.repository.CardsRepo>().saveCardsToPreferences(
            arrayListOf(com.bribenor.data.dto.CardItemResponse(expMonth = "12", expYear = "2031", referenceId = sdkId, lastFourDigits = "4444")))
        for (last in listOf("0101", "0119", "0127", "0135", "0143", "0150", "0168", "0176", "0184", "0192"))
            enrolCard(maya, "400000000000$last")
        val dashboard = launchDashboard().get()

        val sheet = dashboard.openLinkedCards()
        // Page 1: its ten cards and the loading row; the card from page 2 is not yet missing.
        waitUntil("the first page") { (sheet.cards().adapter?.itemCount ?: 0) > 0 }
        idle()
        assertEquals(11, sheet.cards().adapter!!.itemCount)
        sheet.cards().scrollToPosition(10)
        waitUntil("the second page") { sheet.cards().adapter!!.itemCount == 11 && sheet.cards().findViewHolderForAdapterPosition(10)
            ?.let { row -> texts(row.itemView).any { it.contains("4444") } } == true }
    }

    @Test
    fun j45_unlinkACard() {
        enrolCard(maya)
        val dashboard = launchDashboard().get()
        val sheet = dashboard.openLinkedCards()
        waitUntil("the card row") { sheet.cards().findViewHolderForAdapterPosition(0) != null }

        tap(sheet.cards().findViewHolderForAdapterPosition(0)!!.itemView)
        val detail = dashboard.waitForDialog<LinkedCardDetailViewBottomSheet>()
        Screens.draw(detail.requireDialog().window!!.decorView, "j45_card_detail")
        tap(detail.binding.unlinkCard)
        val confirmation = dashboard.waitForDialog<CardUnlinkingConfirmationBottomSheet>()
        assertTrue(texts(confirmation.binding.root).contains(confirmation.getString(R.string.unlink_this_card)))
        Screens.draw(confirmation.requireDialog().window!!.decorView, "j45_unlink_confirmation")
        tap(Finger.byWord(confirmation.binding.root, "Unlink card"))

        waitUntil("the unlinking") { server.model().cardCount(maya.id) == 0 }
        // The sheet is covered while the card-unlinked word shows over it.
        val cover = confirmation.binding.postConfirmationBackground
        waitUntil("the sheet covered") { cover.isShown && cover.height == confirmation.binding.root.height }
        val unlinked = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(texts(unlinked).contains(confirmation.getString(R.string.card_unlinked)))
        Screens.draw(unlinked, "j45_unlinked")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        waitUntil("the empty list") { sheet.binding.emptyView.visibility == View.VISIBLE }
    }

    @Test
    fun j46_learnHowCardLinkingWorks() {
        val dashboard = launchDashboard().get()
        val sheet = dashboard.openLinkedCards()

        tap(Finger.byWord(sheet.binding.emptyView, "How it works"))
        val education = dashboard.waitForDialog<CardLinkingEducationDialog>()
        waitUntil("the reward rate") { education.binding.buttonContinue.isEnabled }
        val pages = education.binding.cardLinkingRecyclerView
        assertTrue(texts(pages).contains(education.getString(R.string.link_an_eligible_card_earn_rewards)))
        Screens.draw(education.requireDialog().window!!.decorView, "j46_education")

        // Three pages; the second tells the reward rate of the backend's configuration (5 %), the last where rewards go.
        tap(Finger.byWord(education.binding.root, "Continue"))
        waitUntil("the second page") { texts(pages).any { it.contains("5%") } }
        tap(education.binding.buttonContinue)
        waitUntil("the last page") { education.binding.buttonContinue.text == education.getString(R.string.link_credit_card) }
        assertTrue(texts(pages).containsAll(listOf(education.getString(R.string.card_education_spend_rewards_title),
            education.getString(R.string.card_education_spend_rewards_description))))
        Screens.draw(education.requireDialog().window!!.decorView, "j46_education_last")
        tap(education.binding.buttonContinue)

        assertEquals("IntroductionActivity", next(dashboard).javaClass.simpleName)
    }

    @Test
    fun j47_verifyALinkedCardByTheAmountChargedToIt() {
        enrolCard(maya, "4242424242424242")
        // What the user's statement shows: the small charge made as the card was linked, under its consent.
        val charge = server.model().linkingCharge(maya.id, "4242")!!
        val dashboard = launchDashboard().get()

        // The host's call (README): the linked card's id and the consent of its charge.
        com.zenrera.Fidel.verifyCard(dashboard, com.zenrera.entities.CardVerificationConfiguration(charge.cardId, charge.consentId, "4242"))
        val screen = next(dashboard)
        assertEquals("CardVerificationActivity", screen.javaClass.simpleName)
        val amount = screen.findViewById<EditText>(com.zenrera.R.id.fdl_card_verification_digits_edit_text)
        val error = screen.findViewById<TextView>(com.zenrera.R.id.fdl_card_verification_error_textview)
        // The button the user presses to confirm the amount: the control that shows its word.
        val word = Finger.byWord(screen.window.decorView, screen.getString(com.zenrera.R.string.fdl_card_verification_cta_title))
        val confirm = generateSequence(word) { it.parent as? View }.first { it.isClickable }

        amount.setText(String.format(java.util.Locale.US, "%.2f", charge.amount + 0.01))
        Screens.draw(screen.window.decorView, "j47_verification")
        tap(confirm)
        waitUntil("the refusal") { error.visibility == View.VISIBLE && error.text.isNotEmpty() }
        assertEquals(screen.getString(com.zenrera.R.string.fdl_verification_error_incorrectamount), error.text.toString())
        org.junit.Assert.assertFalse(server.model().linkingCharge(maya.id, "4242")!!.verified)

        amount.setText(String.format(java.util.Locale.US, "%.2f", charge.amount))
        tap(confirm)
        waitUntil("the verification") { server.model().linkingCharge(maya.id, "4242")!!.verified }
        waitUntil("the flow's end") { screen.isFinishing }
    }
}
