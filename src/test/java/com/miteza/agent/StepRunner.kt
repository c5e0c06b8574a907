package com.miteza.agent

import java.io.File

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The run command (see README): starts the stand-ins and the host's MainActivity, carries out the
 * steps of the file named by -Dsteps (one a line) and prints what the screen shows after each.
 * -Dagent picks the agent of stubs/data/agents.json.
 */
@RunWith(RobolectricTestRunner::class)
class StepRunner {

    @Test
    fun run() {
        Driver(System.getProperty("agent") ?: "AG1001").use { d ->
            print(d.log); d.log.setLength(0)
            println(d.screen())
            val steps = System.getProperty("steps")?.takeIf { it.isNotBlank() }?.let { File(it).readLines() } ?: emptyList()
            for (line in steps.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
                println("> $line")
                val words = line.split(" ", limit = 2)
                val arg = words.getOrElse(1) { "" }
                try {
                    when (words[0]) {
                        "tap" -> d.tap(arg)
                        "type" -> arg.split(" ", limit = 2).let { d.type(it[0], it.getOrElse(1) { "" }) }
                        "pick" -> arg.split(" ", limit = 2).let { d.pick(it[0], it[1]) }
                        "capture" -> d.capture(arg != "cancel")
                        "scan" -> d.scan(arg)
                        "contact" -> d.contact(arg)
                        "back" -> d.back()
                        "shot" -> println("saved " + d.shot(arg).absolutePath)
                        "downloads" -> println(d.downloads())
                        "refresh" -> arg.split("|").let { d.backend.forceRefresh(it[0], it[1], it[2], it[3]) }
                        "wait" -> { Thread.sleep((arg.toDouble() * 1000).toLong()); d.settle() }
                        else -> println("unknown step: $line")
                    }
                } catch (e: Exception) {
                    println("step failed: $e")
                }
                print(d.log); d.log.setLength(0)
                println(d.screen())
            }
        }
    }
}
