package com.rentarex.sat.data.test;

//点赞返回
public class AddLikeData {
}
