/*
 * Models one contact row whose name, first letter, selection status and checked flag can change
 * after creation.
 */
package com.vc.voco.core.models

data class Contact(val id:String?=null,var name:String?=null,var nameFirstLetter:Char?=null,val number:String?=null,val type:String?=null,
                   var status:ContactListStatus=ContactListStatus.NOT_SELECTED,
                   val showName:Boolean=true,var checked:Boolean=false)
