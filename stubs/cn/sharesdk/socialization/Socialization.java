// Stand-in for ShareSDK's Socialization service: a plain, empty stand-in (the service is not rebuilt).
package cn.sharesdk.socialization;

public class Socialization {
}
