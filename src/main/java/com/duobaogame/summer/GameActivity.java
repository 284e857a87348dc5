package com.duobaogame.summer;

import org.cocos2dx.lib.Cocos2dxActivity;

/** The game's activity on the Cocos engine, the base of AppActivity. */
public class GameActivity extends Cocos2dxActivity {
}
