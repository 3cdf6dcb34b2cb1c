/*
 * Checks that BatchProgressAdapter.setItems replaces earlier items and does not share the caller's
 * list.
 */
package app.userprofile.batch

import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import org.junit.Assert.assertEquals
import org.junit.Test

class BatchProgressAdapterTest {
    @Test
    fun setItemsKeepsOwnCopy() {
        val adapter = BatchProgressAdapter(true)
        adapter.setItems(arrayListOf(BatchProgressModel("a", "A", 1)))
        val batches = arrayListOf(BatchProgressModel("b", "B", 2), BatchProgressModel("c", "C", 3))
        adapter.setItems(batches)
        batches.clear()
        // Expects 2: appending would give 3, and sharing the cleared list would give 0.
        assertEquals(2, adapter.itemCount)
    }
}
