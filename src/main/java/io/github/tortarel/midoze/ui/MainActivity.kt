/*
 * Shows a paged list of wearable firmware from the view model in a Compose column, with one card
 * per device. Tapping a card shows a toast, then calls downloadFirmware once for each of that
 * device's firmware entities. The paging load state adds a spinner row while loading and an error
 * card whose tap reloads the list.
 */
package io.github.tortarel.midoze.ui

import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import androidx.paging.LoadState
import io.github.tortarel.midoze.R
import io.github.tortarel.midoze.local.ViewModel
import io.github.tortarel.midoze.remote.requests.downloadFirmware
import io.github.tortarel.midoze.ui.theme.MiDozeTheme

class MainActivity : ComponentActivity() {
    /**
     * The viewModels delegate scopes the view model to this activity, so the paging data outlives
     * recreation such as rotation.
     */
    private val viewModel: ViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            MiDozeTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    val context = LocalContext.current
                    // Collecting inside composition makes the item count and loadState recompose
                    // as each page arrives.
                    val firmwareList = viewModel.firmwareList.collectAsLazyPagingItems()

                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A null item draws nothing, so a slot that has not loaded yet leaves no
                        // row.
                        items(firmwareList) { item ->
                            item?.let {
                                // The subtitle reads index 0, so each item needs at least one
                                // firmware entity. The click still downloads every entity, not
                                // only the first.
                                FeedCard(
                                    title = item.wearable.deviceName,
                                    subtitle = item.firmwareEntities[0].firmwareVersion,
                                    icon = item.wearable.devicePreview,
                                    onClick = {
                                        Toast.makeText(context, context.getString(R.string.download), Toast.LENGTH_SHORT).show()
                                        for (entity in item.firmwareEntities) {
                                            // Every call gets the same device name paired with a
                                            // different entity.
                                            downloadFirmware(
                                                context,
                                                item.wearable.deviceName,
                                                entity
                                            )
                                        }
                                    }
                                )
                            }
                        }
                        // Both refresh and append are checked, so the spinner sits after the last
                        // row during the first load and during later page loads.
                        if (
                            firmwareList.loadState.refresh is LoadState.Loading ||
                            firmwareList.loadState.append is LoadState.Loading
                        ) {
                            item {
                                CircularProgressIndicator()
                            }
                        }
                        // Either failure shows one card at the end. Its refresh call reloads the
                        // list from the start, not only the page that failed.
                        if (
                            firmwareList.loadState.refresh is LoadState.Error ||
                            firmwareList.loadState.append is LoadState.Error
                        ) {
                            item {
                                FeedCard(
                                    title = stringResource(R.string.error),
                                    subtitle = stringResource(R.string.retry),
                                    onClick = { firmwareList.refresh() }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
