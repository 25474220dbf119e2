// Stand-in for the ad library's screen of the rating request: a plain screen.
package com.selvoro.marketing;

public class Rating extends Screen {}
