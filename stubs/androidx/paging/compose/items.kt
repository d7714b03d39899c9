// Stand-in: LazyListScope.items(LazyPagingItems), gone from the served paging-compose; null: not loaded yet.
package androidx.paging.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

fun <T : Any> LazyListScope.items(
    items: LazyPagingItems<T>,
    itemContent: @Composable LazyItemScope.(value: T?) -> Unit,
) {
    // No key parameter, unlike paging-compose's own items(LazyPagingItems), which takes an
    // optional key; rows here are keyed by position.
    items(items.itemCount) { index -> itemContent(items[index]) }
}
