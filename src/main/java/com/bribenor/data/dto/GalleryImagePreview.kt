/*
 * Empty class with no properties or behavior, so instances carry no data.
 */
package com.bribenor.data.dto

class GalleryImagePreview
