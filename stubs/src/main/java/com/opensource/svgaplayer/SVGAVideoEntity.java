package com.opensource.svgaplayer;

/**
 * Stand-in for SVGAPlayer's parsed animation (com.opensource.svgaplayer). The stand-in parser
 * decodes no SVGA data, so no entity is ever made; the type is here for the callers' signatures.
 */
public class SVGAVideoEntity {

    private SVGAVideoEntity() {
    }
}
