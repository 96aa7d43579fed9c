// Stand-in for SVGAPlayer's SVGAVideoEntity (com.opensource.svgaplayer): a parsed animation; the
// stand-in parses none, so it holds nothing.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
