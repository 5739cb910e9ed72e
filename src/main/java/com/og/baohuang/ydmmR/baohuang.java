/*
 * Declares an empty activity that inherits all behaviour from OGMainActivity.
 */
package com.og.baohuang.ydmmR;

import com.og.common.OGMainActivity;

public class baohuang extends OGMainActivity
{
        
}
