/*
 * Serves two roles chosen by constructor: an exclusive file lock keyed by path, or placement of
 * one marker bubble as a Mapbox view annotation. owner holds the lock path or the map fragment,
 * and delegate holds the open channel or the current bubble. Each method casts them to the type it
 * needs, so lock works only on path instances and updateBubble only on fragment instances.
 * updateBubble reads the bubble from delegate on every call.
 */
package app.map.annotation

import app.map.HuntingMapFragment
import app.map.bubble.MarkerBubble
import app.map3.MapConstants
import app.map4.DoubleComparator
import com.application.hunting.AppPreferences
import com.mapbox.geojson.Point
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationAnchorConfig
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.viewannotation.geometry
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

class AnnotationFileLock {
    // Lock file channel when used as a file lock, shown bubble when used for the map
    var delegate: Any? = null
    // Lock file path or the map fragment
    val owner: Any

    constructor(filePath: String){
        this.owner = "$filePath.lck"
    }

    constructor(lockHuntingMapFragment: HuntingMapFragment){
        this.owner = lockHuntingMapFragment
    }

    @Throws(IOException::class)
    fun lock(){
        val name = owner as String
        if(delegate != null) return
        try {
            val lockFile = File(name)
            lockFile.parentFile?.mkdirs()
            val lockFileStream = FileOutputStream(lockFile)
            val channel: FileChannel? = lockFileStream.channel
            delegate = channel
            // FileChannel.lock blocks until the exclusive lock is granted.
            channel?.lock()
        } catch (e : Throwable) {
            (delegate as FileChannel?)?.close()
            delegate = null
            throw IllegalStateException("Unable to lock file: '$name'.", e)
        }
    }

    fun updateBubble(){
        val fragment = owner as HuntingMapFragment
        val vam = fragment.mapView.viewAnnotationManager
        val bubble = delegate as MarkerBubble?
        if(bubble?.bubbleView != null) {
            val bubbleLayout = bubble.bubbleView
            val zoom = fragment.distanceRadius
            val point = Point.fromLngLat(bubble.point.longitude(), bubble.point.latitude())
            // The bubble's opacity, or 0 when absent, becomes the vertical anchor offset, and both
            // offsets are multiplied by scale.
            val offset = bubble.opacity ?: 0F
            var scale = 1F
            if(bubble.visible == true) {
                val scaleTable = MapConstants.layerHelper
                val zoomScales = scaleTable.getScaleMap() as Map<Double, Float>
                // baseScale stays in effect if the table is empty or a lookup yields null.
                scale = scaleTable.baseScale * 1F
                if(zoomScales.isNotEmpty()) {
                    val zoomLevels = ArrayList(zoomScales.keys)
                    zoomLevels.sortWith(DoubleComparator())
                    var i = 0
                    // Finds the first zoom level above the current zoom. With levels 10→1.0 and
                    // 14→2.0, zoom 12 gives i = 1 and a scale of 1 + 2·1/4 = 1.5. Zoom 8 gives i =
                    // 0 and 1.0, and zoom 20 gives i = size and 2.0.
                    while(i < zoomLevels.size && !(zoomLevels[i] > zoom)) i++
                    // Linear interpolation between the neighbouring zoom levels, clamped at both ends
                    val interpolated: Float? = when(i) {
                        0 -> zoomScales[zoomLevels[0]]
                        zoomLevels.size -> zoomScales[zoomLevels[zoomLevels.size - 1]]
                        else -> {
                            val lowerZoom = zoomLevels[i - 1]
                            val lowerScale = zoomScales[lowerZoom]!!.toDouble()
                            val upperZoom = zoomLevels[i]
                            val upperScale = zoomScales[upperZoom]!!
                            ((zoom - lowerZoom) * (upperScale - lowerScale) / (upperZoom - lowerZoom) + lowerScale).toFloat()
                        }
                    }
                    interpolated?.let { sc -> scale = sc }
                }
            } else {
                // Hidden bubbles use scale 1 unless selected, in which case the user's marker
                // scale preference applies.
                if(bubble.selected == true) scale = AppPreferences.getMarkersScale()
            }

            val bubbleOptions: ViewAnnotationOptions = ViewAnnotationOptions.Builder().apply {
                geometry(point)
                variableAnchors(listOf(ViewAnnotationAnchorConfig.Builder().apply {
                        anchor(ViewAnnotationAnchor.BOTTOM)
                        offsetX(0F * scale)
                        offsetY(offset * scale)
                }.build()))
                allowOverlap(true)
                allowOverlapWithPuck(true)
                visible(true)
            }.build()
            // A bubble view that is already attached is moved in place; otherwise every view
            // annotation is cleared first, so the new bubble is the only one.
            if(vam.annotations[bubbleLayout] != null) {
                vam.updateViewAnnotation(bubbleLayout, bubbleOptions)
            } else {
                vam.removeAllViewAnnotations()
                vam.addViewAnnotation(bubbleLayout, bubbleOptions)
            }
        } else vam.removeAllViewAnnotations()
    }
}
