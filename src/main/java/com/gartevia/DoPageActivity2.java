package com.gartevia;

import frame.DoBaseActivity;

/** 页面Activity池中的一个 */
public class DoPageActivity2 extends DoBaseActivity {
}
