// Stand-in for the material library's swipe-to-dismiss behavior: alpha start (f) and end (g) distances, direction (d).
package com.google.android.material.behavior;

public class SwipeDismissBehavior {
    public float f;
    public float g;
    public int d;
}
