package com.next.easynavigation.constant;

/**
 * Stand-in (not served by any registry): the animation a selected tab icon plays.
 */
public enum Anim {
    ZoomIn
}
