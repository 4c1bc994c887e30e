/*
 * An empty class with no members, fields or behaviour.
 */
package com.techhira.hunger.repository.models.SingUp

class PojoSignUp
