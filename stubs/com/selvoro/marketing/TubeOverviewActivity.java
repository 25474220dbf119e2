// Stand-in for the ad library's screen of the video list: a plain screen.
package com.selvoro.marketing;

public class TubeOverviewActivity extends Screen {}
