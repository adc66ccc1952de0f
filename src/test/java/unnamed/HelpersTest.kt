/*
 * Runs the app's helper classes under Robolectric against the test application and checks what
 * each one does from the outside. Each test builds its own inputs: flags flipped on the shared
 * application info, a dynamic proxy registered as a timer, throwaway pool subclasses, parsed
 * content URIs, and files written to the cache directory. The static PooledEntry pool is shared
 * between tests, so its test clears it before and after use. The decoder test sets the build
 * fingerprint and the manufacturer through ShadowBuild before it checks files.
 */
package unnamed

import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.util.pool.FactoryPools

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild

import java.io.File
import java.io.RandomAccessFile
import java.lang.reflect.Proxy
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    /**
     * The Robolectric application; the first test changes its applicationInfo flags in place.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun appInfoAnswersFromTheAppsOwnPackage() {
        assertEquals("1.0.0", AppInfo.getVersionName(app))
        // Setting the bit with or, and clearing it with and inv(), leaves the other flags as they
        // were; FLAG_DEBUGGABLE is 0x2, so flags 0 become 2 and then 0 again.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        assertTrue(AppInfo.isDebuggable(app))
        app.applicationInfo.flags = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        assertFalse(AppInfo.isDebuggable(app))
    }

    @Test
    fun networkUtilsAnswerFalseBehindTheHiddenStrings() {
        assertFalse(NetworkUtils.isNetworkAvailable(null))
        assertFalse(NetworkUtils.isNetworkAvailable(app))
        assertFalse(NetworkUtils.hasRemoteInterface())
    }

    @Test
    fun eachTimerCallRunsThatActionOnTheRegisteredTimerAndAnUnknownIdNothing() {
        val called = mutableListOf<String>()
        // The proxy records the name of each Timer method called on it and returns null.
        TraceRegistry.timers["t"] = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Timer::class.java)) { _, method, _ ->
            called += method.name
            null
        } as Timer
        // Picks every static method whose name ends in "Timer". Pinning the count at 17 makes
        // adding or removing one fail here.
        val calls = TraceRegistry::class.java.declaredMethods.filter { Modifier.isStatic(it.modifiers) && it.name.endsWith("Timer") }
        assertEquals(17, calls.size)
        calls.forEach {
            it.invoke(null, "t")
            // A method named fooTimer must call foo on the timer. removeLast pops that name, so
            // the list is empty again before the next call.
            assertEquals(it.name.removeSuffix("Timer"), called.removeLast())
            // An id with no registered timer must record nothing, which the final isEmpty check
            // confirms.
            it.invoke(null, "unknown")
        }
        assertTrue(called.isEmpty())
    }

    /**
     * The smallest Poolable, so ObjectPool's type can be filled in.
     */
    class Item : Poolable

    @Test
    fun objectPoolReusesReleasedObjectsAndKeepsAtMostTwenty() {
        val pool = object : ObjectPool<Item>() {
            override fun create() = Item()
        }
        val first = pool.acquire()
        pool.release(first)
        assertSame(first, pool.acquire())
        // The pool is empty again, so this acquire must create a fresh object.
        assertNotSame(first, pool.acquire())
        // After 25 releases only 20 are kept.
        repeat(25) { pool.release(Item()) }
        assertEquals(20, pool.pool.size)
    }

    @Test
    fun pooledEntryReusesRecycledEntriesClearedAndKeepsAtMostTenThousand() {
        // The pool is static, so entries left by earlier code would otherwise be handed back here.
        PooledEntry.pool.clear()
        val key = object : Key {}
        val entry = PooledEntry.obtain(key, "a")
        PooledEntry.recycle(entry)
        // Recycling nulls the key and the value before the entry is stored.
        assertNull(entry.value)
        assertNull(entry.key)
        val again = PooledEntry.obtain(key, "b")
        assertSame(entry, again)
        assertEquals("b", again.value)
        assertSame(key, again.key)
        // 10001 recycles leave 10000 entries, so one beyond the cap is dropped.
        repeat(10001) { PooledEntry.recycle(PooledEntry(null, null)) }
        assertEquals(10000, PooledEntry.pool.size)
        PooledEntry.pool.clear()
    }

    @Test
    fun uriLoaderHandlesMediaStoreVideosAtThumbnailSizeAndTheDefaultFrame() {
        // The loader is built from its factory with a thread-safe list pool for the multi-model
        // factory.
        val loader = UriLoader.Factory(app).build(MultiModelLoaderFactory(FactoryPools.threadSafeList()))
        val video = Uri.parse("content://media/external/video/media/7")
        assertTrue(loader.handles(video))
        assertFalse(loader.handles(Uri.parse("content://media/external/images/media/7")))
        // Load data is only built for 512x384 requests that have no target frame. 1024x768, or
        // frame 1000, gives null.
        assertNotNull(loader.buildLoadData(video, 512, 384, Options()))
        assertNull(loader.buildLoadData(video, 1024, 768, Options()))
        assertNull(loader.buildLoadData(video, 512, 384, Options().set(VideoDecoder.TARGET_FRAME, 1000L)))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun parcelFileDecoderDecodesThroughGlideAndRefusesHugeFilesOnHuaweiAndHonor() {
        // the host's part: Glide rewinds no file descriptor on the "robolectric" fingerprint, and its header
        // parsers' streams would close the shared descriptor on the JVM, which Android's do not
        ShadowBuild.setFingerprint("test-device")
        val decoder = ParcelFileBitmapDecoder(
            Downsampler(listOf(), app.resources.displayMetrics, BitmapPoolAdapter(), LruArrayPool()),
        )
        val image = File(app.cacheDir, "small.png")
        // Writes a real 4x3 PNG so the decode below has a known size to check.
        image.outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val huge = File(app.cacheDir, "huge.bin")
        // 513 shl 20 is 537,919,488 bytes, one MiB over 512 MiB.
        RandomAccessFile(huge, "rw").use { it.setLength(513L shl 20) }
        val small = ParcelFileDescriptor.open(image, ParcelFileDescriptor.MODE_READ_ONLY)
        val large = ParcelFileDescriptor.open(huge, ParcelFileDescriptor.MODE_READ_ONLY)

        assertTrue(decoder.handles(small, Options()))
        val bitmap = decoder.decode(small, 4, 3, Options())!!.get()
        assertEquals(4 to 3, bitmap.width to bitmap.height)
        // Under the default manufacturer the huge file is still accepted.
        assertTrue(decoder.handles(large, Options()))
        // For each of these manufacturers the huge file is refused while the small one is still
        // accepted.
        listOf("HUAWEI", "HONOR").forEach {
            ShadowBuild.setManufacturer(it)
            assertFalse(decoder.handles(large, Options()))
            assertTrue(decoder.handles(small, Options()))
        }
    }

    @Test
    fun fallbackBuiltInsIsOneInitializedInstanceOfKindFallback() {
        // getInstance and the companion's field must give the same object.
        assertSame(FallbackBuiltIns.getInstance(), FallbackBuiltIns.companion.fallbackBuiltIns)
        assertTrue(FallbackBuiltIns.getInstance().isInitialized)
        assertSame(BuiltInsKind.Fallback.INSTANCE, FallbackBuiltIns.getInstance().builtInsKind)
    }
}
