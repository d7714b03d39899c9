/*
 * Turns the wearables catalog into a paged flow: the Pager asks FirmwarePagingSource for catalog
 * slices by start index, the source fetches each device's firmware and keeps only devices with
 * some, and cachedIn holds loaded pages in viewModelScope so a new collector reuses them instead
 * of asking the server again.
 */
package io.github.tortarel.midoze.local

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import io.github.tortarel.midoze.remote.requests.FirmwareEntity
import io.github.tortarel.midoze.remote.requests.requestFirmware
import java.io.IOException

class ViewModel : androidx.lifecycle.ViewModel() {
    val firmwareList = Pager(PagingConfig(pageSize = 10)) { FirmwarePagingSource() }
        .flow
        .cachedIn(viewModelScope)
}

data class WearableFirmware(val wearable: Wearable, val firmwareEntities: List<FirmwareEntity>)

/**
 * Keyed by position in the catalog: a page is the next wearables, each with the firmware the server holds
 * for it; one the server holds none for is left out.
 */
class FirmwarePagingSource : PagingSource<Int, WearableFirmware>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WearableFirmware> {
        val start = params.key ?: 0
        // With Paging's default initial load of three pages (30) and 32 wearables, the first load
        // gives end 30 and next key 30; the second gives end min(40, 32) = 32 and next key null,
        // which ends the list.
        val end = minOf(start + params.loadSize, wearables.size)
        return try {
            val items = wearables.subList(start, end)
                .map { WearableFirmware(it, requestFirmware(it.deviceName)) }
                .filter { it.firmwareEntities.isNotEmpty() }
            LoadResult.Page(items, prevKey = null, nextKey = if (end < wearables.size) end else null)
        } catch (e: IOException) {
            LoadResult.Error(e)
        }
    }

    /** A refresh, Retry's too, starts again from the first page. */
    override fun getRefreshKey(state: PagingState<Int, WearableFirmware>): Int? = null
}
