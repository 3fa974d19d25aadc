// Stand-in for the Mapbox Maps SDK v11 view annotation extensions (not served).
@file:JvmName("ViewAnnotationOptionsExt")

package com.mapbox.maps.viewannotation

import com.mapbox.geojson.Geometry
import com.mapbox.maps.ViewAnnotationOptions

/** Ties the annotation to the geometry. */
fun ViewAnnotationOptions.Builder.geometry(geometry: Geometry): ViewAnnotationOptions.Builder =
    annotatedFeature(geometry)
