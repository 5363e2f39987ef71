/*
 * Hosts a Compose restaurant details screen inside a bottom sheet and turns the screen's events
 * into navigation. newInstance keeps the update callback in a field and packs the other inputs
 * into the arguments bundle. setupDialog reads those inputs back through getters and passes them,
 * with the event handlers, to RestaurantDetailsScreen. The screen reports user actions as view
 * model events. onEvent maps each event to a dismissal, an external intent or a child sheet shown
 * on childFragmentManager.
 */
package com.vc.voco.rdp.ui

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import com.zenrera.Fidel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bribenor.data.dto.ApplicablePromo
import com.bribenor.data.dto.CarouselProperties
import com.bribenor.data.dto.Image
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.ShareableListItem
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseActivity
import com.vc.voco.core.bottomSheet.openSingleTop
import com.vc.voco.core.bottomSheet.setupBottomSheet
import com.vc.voco.core.enums.Top25ModalEventType
import com.vc.voco.core.extensions.doOnError
import com.vc.voco.core.extensions.openBottomSheet
import com.vc.voco.core.extensions.performHapticFeedback
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.views.SeatedMessageDialog
import com.vc.voco.features.cardLinking.views.bottomsheets.CardLinkingNativePopUpBottomSheet
import com.vc.voco.features.homeActivation.views.fragment.Top25DetailBottomSheet
import com.vc.voco.features.myaccount.views.bottomsheets.ShareableListDetailBottomSheet
import com.vc.voco.features.myaccount.views.dialogfragments.WebViewDialogFragment
import com.vc.voco.features.promos.PersistPromosDetailsBottomSheet
import com.vc.voco.features.search.views.ImageGalleryDetailBottomSheetDialogFragment
import com.vc.voco.features.search.views.bottomsheets.AddToShareableBottomSheet
import com.vc.voco.features.search.views.dialogfragments.BusinessReviewsDialog
import com.vc.voco.rdp.ui.screen.RestaurantDetailsScreen
import com.vc.voco.rdp.ui.screen.RestaurantDetailsViewModel
import com.vc.voco.ui.theme.SeatedTheme
import java.io.Serializable
import java.util.Locale

class RestaurantDetailsBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set only by newInstance and never put in the arguments bundle, so the screen gets whatever
     * this instance holds, possibly null.
     */
    private var onUpdateCallback: (() -> Unit)? = null

    /**
     * error() throws IllegalStateException when the restaurant or source argument is missing, so
     * the sheet must be built with both, as newInstance does. The other inputs may be null. Events
     * and errors flow back through the function references passed here.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        setupBottomSheet(dialog = dialog) {
            SeatedTheme {
                RestaurantDetailsScreen(
                    restaurant = restaurant ?: error("Restaurant must not be null"),
                    carouselProperties = carouselProperties,
                    source = source ?: error("Source must not be null"),
                    sourceSuffix = sourceSuffix,
                    shareableListItem = shareableListItem,
                    onUpdateCallback = onUpdateCallback,
                    onEvent = ::onEvent,
                    doOnError = this::doOnError,
                    onModalEvent = ::onModalEvent,
                )
            }
        }
    }

    /**
     * Each getter deserializes again from arguments on every access. It returns null when there
     * are no arguments, the key is absent or the stored value has another type.
     */
    private val restaurant: Restaurant? get() = arguments?.serialize(RESTAURANT, Restaurant::class.java)
    private val source: CommonEventConstants.RDPSourceName? get() = arguments?.serialize(RDP_OPENING_SOURCE, CommonEventConstants.RDPSourceName::class.java)
    private val sourceSuffix: String? get() = arguments?.serialize(RDP_OPENING_SOURCE_SUFFIX, String::class.java)
    private val shareableListItem: ShareableListItem? get() = arguments?.serialize(SHAREABLE_LIST, ShareableListItem::class.java)
    private val carouselProperties: CarouselProperties? get() = arguments?.serialize(CAROUSEL_PROPERTIES, CarouselProperties::class.java)

    /**
     * On API 33 and up this uses the type-checked getSerializable overload. Below that it uses the
     * untyped call with a safe cast on the reified T, so a value of the wrong type gives null
     * instead of throwing.
     */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : Serializable> Bundle.serialize(key: String, clazz: Class<T>): T? = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializable(key, clazz)
        else -> getSerializable(key) as? T
    }

    /**
     * The when is exhaustive over the event types. NavigateBack and Dismiss both use
     * dismissAllowingStateLoss, so they do not throw if state is already saved. StartActivity is
     * wrapped in runCatching, so any failure to launch the intent is dropped silently.
     */
    private fun onEvent(event: RestaurantDetailsViewModel.Event) {
        when (event) {
            is RestaurantDetailsViewModel.Event.NavigateBack -> dismissAllowingStateLoss()
            is RestaurantDetailsViewModel.Event.NavigateToFavorite -> openShareableSheet(restaurant = event.restaurant)
            is RestaurantDetailsViewModel.Event.StartActivity -> runCatching { startActivity(event.intent) }
            is RestaurantDetailsViewModel.Event.NavigateToImagesGallery -> openImageGallerySheet(event.images, event.title, event.selectedIndex)
            is RestaurantDetailsViewModel.Event.NavigateToRatingsSheet -> openRatingsSheet(restaurant = event.restaurant)
            is RestaurantDetailsViewModel.Event.NavigateToMenuSheet -> openMenuSheet(restaurant = event.restaurant)
            is RestaurantDetailsViewModel.Event.NavigateToMaps -> navigateToDirections(event.restaurant)
            is RestaurantDetailsViewModel.Event.NavigateToReviews -> openReviewsSheet(restaurant = event.restaurant)
            is RestaurantDetailsViewModel.Event.NavigateToRewardsEducation -> (activity as? SeatedBaseActivity)?.openRewardEducationBottomSheet(event.source)
            is RestaurantDetailsViewModel.Event.NavigateToPersistPromoSheet -> openPersistPromoSheet(promo = event.promo)
            is RestaurantDetailsViewModel.Event.NavigateToFidelCardLinking -> openCardLinkingFlow()
            is RestaurantDetailsViewModel.Event.NavigateToBookingProvider -> openBookingProvider(event.uri)
            is RestaurantDetailsViewModel.Event.Dismiss -> dismissAllowingStateLoss()
            is RestaurantDetailsViewModel.Event.NavigateToCardLinkingNativeSheet -> openCardLinkingNativeSheet(event.cardLinkedCallback)
            // These two events are matched by value rather than with is, so they are singleton
            // objects rather than classes.
            RestaurantDetailsViewModel.Event.DisplayCityErrorPopUp -> showDifferentCityPopup()
            RestaurantDetailsViewModel.Event.HapticFeedback -> performHapticFeedback()
        }
    }

    /**
     * activity!! throws if the fragment is detached when the event arrives.
     */
    private fun showDifferentCityPopup() {
        SeatedMessageDialog.newInstance(
            context = activity!!,
            title = R.string.seated,
            message = resources.getString(R.string.only_activate_restaurants_of_selected_city),
            positiveButtonText = resources.getString(android.R.string.ok),
        ).show()
    }

    /**
     * Close needs no action here. Explore opens the Top 25 detail sheet under a fixed tag, marking
     * this screen as the opening source.
     */
    private fun onModalEvent(event: Top25ModalEventType) {
        when (event) {
            Top25ModalEventType.Close -> Unit
            Top25ModalEventType.Explore -> openBottomSheet(
                bottomSheet = Top25DetailBottomSheet.newInstance(
                    openingSource = CommonEventConstants.MonthlyFavoritesDetailScreenSourceName.rdp
                ),
                TAG = "top_25_detail_bottom_sheet",
            )
        }
    }

    /**
     * Any failure, such as no app able to view the URI, is printed and ignored. When activity is
     * null, nothing is launched.
     */
    private fun openBookingProvider(uri: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            activity?.startActivity(intent)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun openCardLinkingFlow() {
        // Requires an attached activity; the !! throws otherwise.
        Fidel.start(activity!!)
    }

    private fun openShareableSheet(restaurant: Restaurant) {
        // Showing a child sheet needs childFragmentManager, which is only usable while the
        // fragment is added. A detached sheet therefore ignores the event.
        if (!isAdded) return
        try {
            // When the user picks a list in the add-to-list sheet, that list's detail sheet opens
            // on top.
            AddToShareableBottomSheet.getInstance(restaurant, CommonEventConstants.ShareableListSource.rdp) { it: ShareableListItem ->
                openShareableListDetailSheet(it)
            }.also { it.show(childFragmentManager, it.javaClass.name) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null promo is ignored and no sheet opens.
     */
    private fun openPersistPromoSheet(promo: ApplicablePromo?) {
        promo?.let { item ->
            PersistPromosDetailsBottomSheet.getInstance(item).let { it.show(childFragmentManager, it.javaClass.name) }
        }
    }

    private fun openShareableListDetailSheet(shareableListItem: ShareableListItem) {
        // Closing the list detail sheet through its callback also dismisses this sheet.
        ShareableListDetailBottomSheet.getInstance(shareableListItem) { dismissAllowingStateLoss() }.let { it.show(childFragmentManager, it.javaClass.name) }
    }

    private fun openImageGallerySheet(images: List<Image>, title: String?, selectedIndex: Int? = null) {
        // The image list goes to the gallery as a Serializable, together with the optional index
        // of the image to show first.
        ImageGalleryDetailBottomSheetDialogFragment.newInstance(title, images as Serializable, selectedIndex).let { it.show(childFragmentManager, it.javaClass.name) }
    }

    private fun openRatingsSheet(restaurant: Restaurant) {
        try {
            if (!isAdded) return

            // An empty placesBusinessUrl ends the call without showing anything.
            val placeUrl = restaurant.placesBusinessUrl.takeIf { it.isNotEmpty() } ?: return

            WebViewDialogFragment
                .getInstance(placeUrl, true, restaurant)
                .also { it.show(childFragmentManager, it.javaClass.name) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the same web view dialog as the ratings sheet, passing the restaurant's menuUrl.
     */
    private fun openMenuSheet(restaurant: Restaurant) {
        WebViewDialogFragment.getInstance(restaurant.menuUrl, true, restaurant).let { it.show(childFragmentManager, it.javaClass.name) }
    }


    private fun navigateToDirections(restaurant: Restaurant) {
        if (!isAdded) return

        try {
            // The coordinates appear twice: once as the map position and once as the query whose
            // parenthesized label is the name. For latitude 40.5, longitude -73.25 and name Cafe,
            // this builds geo:40.500000,-73.250000?q=40.500000,-73.250000(Cafe). Locale.ENGLISH
            // keeps the decimal separator a dot on every device locale.
            val uri = String.format(
                Locale.ENGLISH,
                "geo:%f,%f?q=%f,%f(%s)",
                restaurant.latitude,
                restaurant.longitude,
                restaurant.latitude,
                restaurant.longitude,
                restaurant.name
            )
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            activity?.startActivity(intent)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the reviews dialog for the restaurant carried by the event, not for this sheet's
     * argument.
     */
    private fun openReviewsSheet(restaurant: Restaurant) {
        BusinessReviewsDialog.newInstance(restaurant).let { it.show(childFragmentManager, it.javaClass.name) }
    }

    /**
     * The callback from the event is handed to the native card linking sheet, which is shown
     * through openSingleTop on the child manager.
     */
    private fun openCardLinkingNativeSheet(cardLinkedCallback: () -> Unit) {
        CardLinkingNativePopUpBottomSheet
            .newInstance(
                cardLinkedCallback = cardLinkedCallback,
                source = CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.rdp,
            )
            .openSingleTop(childFragmentManager)
    }

    /**
     * TAG is public for callers that show this sheet. The private keys must match between
     * newInstance and the getters.
     */
    companion object {
        const val TAG = "RestaurantDetailsBottomSheet"

        private const val RESTAURANT = "restaurant"
        private const val RDP_OPENING_SOURCE = "rdp_opening_source"
        private const val RDP_OPENING_SOURCE_SUFFIX = "rdp_opening_source_suffix"
        private const val SHAREABLE_LIST = "shareable_list"
        private const val CAROUSEL_PROPERTIES = "carousel_properties"
        private const val PARAM_ARGS = "param_args"

        /**
         * Only restaurant and rdpSourceOpening are required, which matches the two arguments
         * setupDialog rejects when missing.
         */
        fun newInstance(
            restaurant: Restaurant,
            carouselProperties: CarouselProperties? = null,
            rdpSourceOpening: CommonEventConstants.RDPSourceName,
            rdpSourceOpeningSuffix: String? = null,
            shareableListItem: ShareableListItem? = null,
            onUpdateCallback: (() -> Unit)? = null,
            paramArgs: HashMap<String, String>? = null
        ) = RestaurantDetailsBottomSheet().apply {
            this.onUpdateCallback = onUpdateCallback
            // bundleOf also stores the null optional values under their keys, and the getters read
            // them back as null.
            arguments = bundleOf(
                RESTAURANT to restaurant,
                CAROUSEL_PROPERTIES to carouselProperties,
                RDP_OPENING_SOURCE to rdpSourceOpening,
                RDP_OPENING_SOURCE_SUFFIX to rdpSourceOpeningSuffix,
                SHAREABLE_LIST to shareableListItem,
                PARAM_ARGS to paramArgs
            )
        }
    }
}
