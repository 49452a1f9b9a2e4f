package com.opensource.svgaplayer;

/**
 * Stand-in for SVGAPlayer's parsed animation (com.opensource.svgaplayer). The stand-in parser
 * decodes no SVGA data: its entity stands for an animation found, and draws nothing.
 */
public class SVGAVideoEntity {

    SVGAVideoEntity() {
    }
}
