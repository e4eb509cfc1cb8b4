package com.rentarex.sat.base.rx;

/**
 * 不关心结果时发送的对象
 */
public class Irrelevant {
}
