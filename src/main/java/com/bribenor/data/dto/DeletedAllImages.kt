/*
 * Empty class with no fields or members; its instances carry no data.
 */
package com.bribenor.data.dto

class DeletedAllImages
