package com.umeng.message.entity;

/**
 * Stand-in for the Umeng push SDK's message: the fields that the app reads.
 */
public class UMessage {
	public String custom;
	public String title;
	public String text;
	public int builder_id;
}
