/*
 * Pages experiences from StoreRepo into a display list that starts with a balance cell and, while
 * more pages remain, ends with a loading item, then emits each rebuilt list on
 * experienceListSharedFlow. fetchData starts the page request, plus a single-experience request
 * whose result goes to experienceSharedFlow. queryParam carries the page number across calls, and
 * fetchInProgress and hasMore decide whether fetchMore may start another request.
 */
package com.vc.voco.features.store.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bribenor.data.dto.Experience
import com.bribenor.data.repository.StoreRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.features.store.views.adapters.MyBalanceCell

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ExperienceViewModel(
    private val storeRepo: StoreRepo
): ViewModel() {

    val experienceListSharedFlow = MutableSharedFlow<Resource<ArrayList<Any>>>()
    val experienceSharedFlow = MutableSharedFlow<Resource<Experience>>()

    var openExperienceId:String?=null

    private var fetchInProgress = false
    private var hasMore = false
    /**
     * The last published list, which getExperience indexes, so its positions match what the flow
     * emitted.
     */
    private var list = ArrayList<Any>()

    /**
     * Grows with every successful non-empty page and is never cleared here, so each emitted list
     * holds all pages loaded so far.
     */
    private var experienceDataList = ArrayList<Experience>()

    val queryParam: MutableMap<String, String> = HashMap()
    init {
        queryParam["page"] = "1"
        queryParam["size"] = "6"
        queryParam["cityId"] = PickerUtility.cityId
    }
    fun fetchData(){
        // Cleared up front so fetchMore starts nothing until this request's result sets it again.
        hasMore = false
        fetchInProgress = true
        viewModelScope.launch(Dispatchers.IO) {

            // The opened experience loads alongside the page, only when its id is numeric.
            openExperienceId?.toLongOrNull()?.let {
                launch(Dispatchers.IO) {
                    fetchExperience(it)
                }
            }
            launch(Dispatchers.IO) {
                fetchExperiences(queryParam)
            }
        }
    }
    suspend fun fetchExperiences(queryParam:MutableMap<String, String>) {

        val result = storeRepo.fetchExperiences(queryParam = queryParam)
        when(result){
            is Resource.Success ->{
                val newList = ArrayList<Any>()
                // The balance cell is always at index 0, so every experience sits one position
                // after its index in experienceDataList.
                newList.add(MyBalanceCell(storeRepo.balance))
                if (result.data.experiences.isNotEmpty()){
                    experienceDataList.addAll(result.data.experiences)
                    newList.addAll(experienceDataList)
                    // For example, a reply with pageNumber 1 and hasMoreItems true sets page to
                    // "2" and appends the loading item; without more items, no loading item is
                    // added.
                    if (result.data.metaData.hasMoreItems){
                        hasMore = true
                        // next request continues from the following page
                        queryParam["page"] = (result.data.metaData.pageNumber+1L).toString()
                        val item = LoadingItem()
                        item.animation = R.drawable.dot_animation
                        newList.add(item)
                    }

                }

                // Replaced only on success, so after a failure getExperience still reads the
                // previous list.
                list = newList
                experienceListSharedFlow.emit(Resource.Success(list))
                fetchInProgress = false
            }
            is Resource.Loading ->{

            }
            is Resource.Failure -> {
                // The list still ends in its loading item while more pages remain, so fetchMore can
                // ask for the failed page again.
                hasMore = list.lastOrNull() is LoadingItem
                fetchInProgress = false
                experienceListSharedFlow.emit(Resource.Failure(result.throwable))
            }
        }
    }
    suspend fun fetchExperience(id:Long){
        val result = storeRepo.fetchExperience(id)
        when(result){
            is Resource.Success ->{
                experienceSharedFlow.emit(result)
            }
            is Resource.Failure -> {
                experienceSharedFlow.emit(Resource.Failure(result.throwable))
            }
            is Resource.Loading ->{}
        }
    }

    fun getExperience(position: Int):Experience
    {
        // Position 0 is the balance cell and the last entry may be a LoadingItem; either makes
        // this cast throw ClassCastException.
        return list[position] as Experience
    }

    fun fetchMore() {
        // Skips the call while a request is pending or when the last page had no more items.
        if (!fetchInProgress && hasMore){
            fetchData()
        }
    }
}
