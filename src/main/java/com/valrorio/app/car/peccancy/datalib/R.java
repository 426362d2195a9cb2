package com.valrorio.app.car.peccancy.datalib;

public final class R {
	  public static final class string {
	        public static final int lib_name=0x7f060038;
	    }
}
