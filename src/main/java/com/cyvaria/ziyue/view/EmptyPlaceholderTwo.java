package com.cyvaria.ziyue.view;

/**
 * 空占位符2
 */
class EmptyPlaceholderTwo {
}
