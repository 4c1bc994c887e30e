/*
 * An empty class with no members, fields or behaviour.
 */
package com.example.mvvmnewdemo.WithApiExample.model

class EmployeRespnseModel
