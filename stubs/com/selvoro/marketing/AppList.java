// Stand-in for the ad library's screen of the more-apps list: a plain screen.
package com.selvoro.marketing;

public class AppList extends Screen {}
