/*
 * Empty marker interface; implementers take on no required members.
 */
package com.jalmevel.android.core.base.view

interface BlockUiData
