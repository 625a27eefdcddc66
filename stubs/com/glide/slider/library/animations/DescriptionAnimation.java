// Stand-in for the glide-slider library (com.glide.slider.library), which no registry here serves:
// the description fade the slider would play. The stand-in slider animates nothing, so it is empty.
package com.glide.slider.library.animations;

public class DescriptionAnimation {
}
