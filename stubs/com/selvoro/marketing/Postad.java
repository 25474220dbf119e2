// Stand-in for the ad library's screen of the ad after quitting: a plain screen.
package com.selvoro.marketing;

public class Postad extends Screen {}
