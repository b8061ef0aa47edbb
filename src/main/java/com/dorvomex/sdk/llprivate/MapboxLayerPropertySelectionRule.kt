package com.dorvomex.sdk.llprivate

import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyValue

// Maps each Mapbox style property name to the function that builds its property value.
val PropertyNamesToPropertyValues: Map<String,
        (propertyValue: Expression) -> PropertyValue<Expression>> = mapOf(

    "fill-antialias" to ::FillAntialiasValue, "fill-opacity" to ::FillOpacityValue,
    "fill-color" to ::FillColorValue, "fill-outline-color" to ::FillOutlineColorValue,
    "fill-translate" to ::FillTranslateValue, "fill-translate-anchor" to ::FillTranslateAnchorValue,
    "fill-pattern" to ::FillPatternValue,

    "line-opacity" to ::LineOpacityValue,
    "line-color" to ::LineColorValue, "line-translate" to ::LineTranslateValue,
    "line-translate-anchor" to ::LineTranslateAnchorValue, "line-width" to ::LineWidthValue,
    "line-gap-width" to ::LineGapWidthValue, "line-offset" to ::LineOffsetValue,
    "line-blur" to ::LineBlurValue, "line-dasharray" to ::LineDasharrayValue,
    "line-pattern" to ::LinePatternValue, "line-gradient" to ::LineGradientValue,

    "icon-opacity" to ::IconOpacityValue, "icon-color" to ::IconColorValue,
    "icon-halo-color" to
            ::IconHaloColorValue, "icon-halo-width" to ::IconHaloWidthValue, "icon-halo-blur" to
            ::IconHaloBlurValue, "icon-translate" to ::IconTranslateValue, "icon-translate-anchor" to
            ::IconTranslateAnchorValue,

    "text-opacity" to ::TextOpacityValue, "text-color" to ::TextColorValue, "text-halo-color" to
            ::TextHaloColorValue, "text-halo-width" to ::TextHaloWidthValue, "text-halo-blur" to
            ::TextHaloBlurValue, "text-translate" to ::TextTranslateValue, "text-translate-anchor" to
            ::TextTranslateAnchorValue,

    "circle-radius" to ::CircleRadiusValue,
    "circle-color" to ::CircleColorValue, "circle-blur" to ::CircleBlurValue, "circle-opacity" to
            ::CircleOpacityValue, "circle-translate" to ::CircleTranslateValue,
    "circle-translate-anchor" to ::CircleTranslateAnchorValue, "circle-pitch-scale" to
            ::CirclePitchScaleValue, "circle-pitch-alignment" to ::CirclePitchAlignmentValue,
    "circle-stroke-width" to ::CircleStrokeWidthValue, "circle-stroke-color" to
            ::CircleStrokeColorValue, "circle-stroke-opacity" to ::CircleStrokeOpacityValue,

    "heatmap-radius" to ::HeatmapRadiusValue,
    "heatmap-weight" to ::HeatmapWeightValue, "heatmap-intensity" to ::HeatmapIntensityValue,
    "heatmap-color" to ::HeatmapColorValue, "heatmap-opacity" to ::HeatmapOpacityValue,

    "fill-extrusion-opacity" to ::FillExtrusionOpacityValue, "fill-extrusion-color" to
            ::FillExtrusionColorValue, "fill-extrusion-translate" to ::FillExtrusionTranslateValue,
    "fill-extrusion-translate-anchor" to ::FillExtrusionTranslateAnchorValue,
    "fill-extrusion-pattern" to ::FillExtrusionPatternValue, "fill-extrusion-height" to
            ::FillExtrusionHeightValue, "fill-extrusion-base" to ::FillExtrusionBaseValue,
    "fill-extrusion-vertical-gradient" to ::FillExtrusionVerticalGradientValue,

    "raster-opacity" to ::RasterOpacityValue,
    "raster-hue-rotate" to ::RasterHueRotateValue,
    "raster-brightness-min" to ::RasterBrightnessMinValue,
    "raster-brightness-max" to ::RasterBrightnessMaxValue,
    "raster-saturation" to ::RasterSaturationValue,
    "raster-contrast" to ::RasterContrastValue, "raster-resampling" to ::RasterResamplingValue,
    "raster-fade-duration" to ::RasterFadeDurationValue,

    "hillshade-illumination-direction" to ::HillshadeIlluminationDirectionValue,
    "hillshade-illumination-anchor" to ::HillshadeIlluminationAnchorValue,
    "hillshade-exaggeration" to ::HillshadeExaggerationValue,
    "hillshade-shadow-color" to
            ::HillshadeShadowColorValue, "hillshade-highlight-color" to
            ::HillshadeHighlightColorValue, "hillshade-accent-color" to ::HillshadeAccentColorValue,
    "background-color" to ::BackgroundColorValue,
    "background-pattern" to ::BackgroundPatternValue,
    "background-opacity" to ::BackgroundOpacityValue,

    "fill-sort-key" to ::FillSortKeyValue,
    "line-cap" to ::LineCapValue, "line-join" to ::LineJoinValue, "line-miter-limit" to
            ::LineMiterLimitValue, "line-round-limit" to ::LineRoundLimitValue, "line-sort-key" to
            ::LineSortKeyValue,

    "symbol-placement" to ::SymbolPlacementValue,
    "symbol-spacing" to ::SymbolSpacingValue, "symbol-avoid-edges" to ::SymbolAvoidEdgesValue,
    "symbol-sort-key" to ::SymbolSortKeyValue, "symbol-z-order" to ::SymbolZOrderValue,

    "icon-allow-overlap" to ::IconAllowOverlapValue,
    "icon-ignore-placement" to ::IconIgnorePlacementValue, "icon-optional" to ::IconOptionalValue,
    "icon-rotation-alignment" to ::IconRotationAlignmentValue, "icon-size" to ::IconSizeValue,
    "icon-text-fit" to ::IconTextFitValue, "icon-text-fit-padding" to ::IconTextFitPaddingValue,
    "icon-image" to ::IconImageValue, "icon-rotate" to ::IconRotateValue, "icon-padding" to
            ::IconPaddingValue, "icon-keep-upright" to ::IconKeepUprightValue, "icon-offset" to
            ::IconOffsetValue, "icon-anchor" to ::IconAnchorValue,
    "icon-pitch-alignment" to ::IconPitchAlignmentValue,

    "text-pitch-alignment" to ::TextPitchAlignmentValue, "text-rotation-alignment" to
            ::TextRotationAlignmentValue, "text-field" to ::TextFieldValue, "text-font" to
            ::TextFontValue, "text-size" to ::TextSizeValue, "text-max-width" to ::TextMaxWidthValue,
    "text-line-height" to ::TextLineHeightValue, "text-letter-spacing" to
            ::TextLetterSpacingValue, "text-justify" to ::TextJustifyValue, "text-radial-offset" to
            ::TextRadialOffsetValue, "text-variable-anchor" to ::TextVariableAnchorValue,
    "text-anchor" to ::TextAnchorValue, "text-max-angle" to ::TextMaxAngleValue,
    "text-writing-mode" to ::TextWritingModeValue,
    "text-rotate" to ::TextRotateValue, "text-padding" to ::TextPaddingValue, "text-keep-upright" to
            ::TextKeepUprightValue, "text-transform" to ::TextTransformValue, "text-offset" to
            ::TextOffsetValue, "text-allow-overlap" to ::TextAllowOverlapValue, "text-ignore-placement"
            to ::TextIgnorePlacementValue, "text-optional" to ::TextOptionalValue,

    "circle-sort-key" to ::CircleSortKeyValue
)
