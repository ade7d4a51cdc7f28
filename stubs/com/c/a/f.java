// Stand-in for the dialog library's button layout.
package com.c.a;

public enum f { VERTICAL }
